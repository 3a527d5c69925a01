/*
 * Carries one receiver's entry for ValnoToResult.receiveList; every field has a default, so
 * missing values come out as null or zero.
 */
package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToReceiverEntity(
    val nick: String? = null,
    val uid: Int = 0,
    val type: Int = 0,
    val giftNum: Int = 0,
    val avatar: String? = null,
    val giftUrl: String? = null,
    val gold: Long = 0,
)
