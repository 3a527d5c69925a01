/*
 * Holds just a uid, which is required and has no default.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class WealthLevelUpEntity (
        val uid: Int
)
