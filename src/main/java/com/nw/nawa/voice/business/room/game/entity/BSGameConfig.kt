/*
 * Holds a game's scene mode and currency icon, both with defaults.
 */
package com.nw.nawa.voice.business.room.game.entity

import androidx.annotation.Keep

@Keep
data class BSGameConfig(
    val sceneMode: Int = 0,
    val currencyIcon: String? = "",
)
