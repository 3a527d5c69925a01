/*
 * Groups a carId, mp4Url and picUrl with two nullable CPUser values, left and right.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class CpCarEnterRoom(
    val carId: Int = 0,
    val leftUser: CPUser? = null,
    val mp4Url: String = "",
    val picUrl: String = "",
    val rightUser: CPUser? = null
)
