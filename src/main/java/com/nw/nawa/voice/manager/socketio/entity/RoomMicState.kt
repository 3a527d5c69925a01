/*
 * Describes one seat's position, seat state, mic state and hide flag, plus constants for the
 * unlock (0) and lock (1) states.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RoomMicState(val position: Int, val posState: Int, val micState: Int,val micHideFlag: Boolean) {
        companion object {
            const val STATE_UNLOCK = 0
            const val STATE_LOCK = 1
        }
    }
