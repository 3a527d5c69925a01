/*
 * Holds one lucky wheel game in a room: its creator, timing, fees, counts, status, joined members,
 * and a winner and a loser as member entities. Every field has a default, so an absent value
 * becomes zero, false, an empty string or null.
 */
package com.nw.nawa.voice.business.room.lucky_wheel.entity

import androidx.annotation.Keep

@Keep
data class LuckyWheelEntity(
    val animationTime: Long = 0L,
    val commissionFee: Int = 0,
    val countDownTime: Long = 0,
    val createAvatar: String? = "",
    val createNick: String? = "",
    val createTime: String? = "",
    val createUid: Int = 0,
    val gameNum: Int = 0,
    val gameStatus: Int = 0,
    val id: Int = 0,
    val intervalTime: Int = 0,
    val joinNum: Int = 0,
    val lostUser: LuckyWheelMemberEntity? = null,
    val memberList: List<LuckyWheelMemberEntity>? = null,
    val messId: String? = "",
    val needCountDown: Boolean = false,
    val over: Boolean = false,
    val playTime: String? = "",
    val roomFeeGold: Int = 0,
    val roomUid: Int = 0,
    val roundNum: Int = 0,
    val totalFee: Int = 0,
    val winnerUser: LuckyWheelMemberEntity? = null
) {
    /**
     * Values for gameStatus: 0 means not started and 1 means running.
     */
    companion object {

        /**
         * 游戏未开始
         */
        const val STATUS_NOT_START = 0

        /**
         * 游戏已开始
         */
        const val STATUS_RUNNING = 1

    }
}
