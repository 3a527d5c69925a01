/*
 * Immutable record of one gift wall entry: gift ids, name, picture URL, uid and count.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class GiftWallList(
    val baseId: String?,
    val giftId: Int,
    val giftName: String?,
    val giftWallId: Int,
    val picUrl: String?,
    val reciveCount: Int,
    val uid: Int
)
