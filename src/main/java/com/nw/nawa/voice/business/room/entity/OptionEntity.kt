/*
 * Pairs a numeric option id with an optional label that defaults to an empty string. The companion
 * holds the id values for seat and member actions and for report choices.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class OptionEntity(val optionId: Int, val optionStr: String = "") {

    companion object {
        const val OPTION_UP_MIC = 1 //上麦
        const val OPTION_DOWN_MIC = 2 //下麦
        const val OPTION_INVITE_TO_MIC = 3 //邀请上麦
        const val OPTION_LOCK_MIC = 4 //锁麦
        const val OPTION_UNLOCK_MIC = 5 //解锁麦
        const val OPTION_LOCK_POS = 6 //锁座位
        const val OPTION_UNLOCK_POS = 7 //解锁座位
        const val OPTION_DETAIL = 8 //查看资料
        const val OPTION_SEND_GIFT = 9 //送礼物
        const val OPTION_KICK_ROOM = 10 //踢出房间
        const val OPTION_ADD_MANAGER = 11 //add manager
        const val OPTION_REMOVE_MANAGER = 12 //remove manager
        const val OPTION_ADD_BLACK = 13 //add blacklist
        const val OPTION_KICK_MIC = 14 //踢下麦
        const val OPTION_KICK_OUT_AND_LOCK_SEAT = 15// 踢出房间并锁座位

        /**
         * These report ids reuse the values 1 to 5 of the seat actions above. An optionId alone
         * does not tell which set it belongs to, so it is read against whichever set the caller
         * uses.
         */
        const val OPTION_REPORT_1 = 1
        const val OPTION_REPORT_2 = 2
        const val OPTION_REPORT_3 = 3
        const val OPTION_REPORT_4 = 4
        const val OPTION_REPORT_5 = 5
    }
}
