/*
 * Gives the mic position being cleared and the uid on it.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RemoveMicInfo(
    val position: Int,
    val micUid: Int
)
