/*
 * Carries a lucky bag outcome, coins or a gift according to type, plus a nullable list of
 * receivers.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToResult(
    val nick: String? = null,
    val avatar: String? = null,
    val type: Int = 0,// 0代表金币 1代表礼物
    val gold: Long = 0,//金币
    val giftUrl: String? = null,//礼物url
    val giftNum: Int = 0,//礼物数量
    val receiveList: MutableList<ValnoToReceiverEntity>? = null,
) {
    /**
     * Declared outside the constructor, so code starts at zero and is left out of equals,
     * hashCode, copy and toString.
     */
    var code: Int = 0
}
