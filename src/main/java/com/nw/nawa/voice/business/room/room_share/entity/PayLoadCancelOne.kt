/*
 * Pairs a user id with a selected flag as one immutable value.
 */
package com.nw.nawa.voice.business.room.room_share.entity

import androidx.annotation.Keep

@Keep
data class PayLoadCancelOne(
    val uid: Int,
    val isSelect: Boolean
)
