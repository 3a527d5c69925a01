/*
 * Holds one rank entry's avatar, which is an empty string when unset.
 */
package com.nw.nawa.voice.business.find.entity

import androidx.annotation.Keep

@Keep
data class GameRankEntity(
    val avatar: String = ""
)
