/*
 * Holds one room activity's details; status is checked against the companion constants, while
 * subFlag and userNum are var so they can be changed after creation.
 */
package com.nw.nawa.voice.business.find.entity

import androidx.annotation.Keep

@Keep
data class RoomFindActivityEntity(
    val applyStatus: Int = 0,
    val eventImage: String = "",
    val eventRemark: String = "",
    val eventTitle: String = "",
    val id: Int = 0,
    val roomUid: Int = 0,
    val leftTime: Long = 0,
    val status: Int = 0,
    var subFlag: Boolean = false,
    var userNum: Int = 0
) {
    companion object {
        /**
         * The default status of 0 equals STATUS_END, so an unset status reads as ended.
         */
        const val STATUS_END = 0

        /**
         * 未开始
         */
        const val STATUS_NO_START = 1

        /**
         *进行中
         */
        const val STATUS_ON_GOING = 2
    }
}
