/*
 * Holds a user's avatar, nick and uid, defaulting to empty or zero.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class CPUser(
    val avatar: String = "",
    val nick: String = "",
    val uid: Int = 0
)
