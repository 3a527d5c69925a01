/*
 * Describes a game attached to a room: its id, name, icon, status, launch URL or URI, and level,
 * plus its channel, mode and sizing settings.
 */
package com.nw.nawa.voice.business.room.game.entity

import androidx.annotation.Keep

@Keep
data class RoomGameInfo(
    val gameId: String? = null,
    val gameIcon: String? = null,
    val gameName: String? = null,
    val gameStatus: Int = 0,
    val gameUrl: String? = null,
    val gameUri: String? = null,
    val gameLevel: Int = 0,
    val appChannel: String? = null,
    val gameMode: String? = null,
    val appId: Long = 0,
    val gsp: Int = 0,
    val safeHeight: Int = 0,
    val invisibleAccount: String? = null,
    val sizeType: Int = 0,
)
