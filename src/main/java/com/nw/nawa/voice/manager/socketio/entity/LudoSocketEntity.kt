/*
 * Carries only a room identifier, which defaults to 0 when not supplied.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class LudoSocketEntity(
    val roomUid: Int = 0,
)
