/*
 * Holds the settings for a BS game session: app, user, room, mode, language, nested game config
 * and gsp, each with a default.
 */
package com.nw.nawa.voice.business.room.game.entity

import androidx.annotation.Keep

@Keep
data class BSConfigEntity(
    val appChannel: String? = "",
    val appId: Long = 0,
    val userId: String? = "",
    val code: String? = "",
    val roomId: String? = "",
    val gameMode: String? = "",
    val language: String? = "2",
    val gameConfig: BSGameConfig? = null,
    val gsp: Int = 101,
)
