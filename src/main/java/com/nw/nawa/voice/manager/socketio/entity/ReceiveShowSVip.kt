/*
 * Holds a room mic position and the svipLevel to show.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class ReceiveShowSVip(
    val pos: Int,//房间麦位
    val svipLevel: Int
)
