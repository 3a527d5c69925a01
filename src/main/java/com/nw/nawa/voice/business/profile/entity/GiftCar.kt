/*
 * Immutable record for one car item: ids, price, total and remaining days, media URLs paired with
 * per-format flags, and skip fields; any String field may be null.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class GiftCar(
    val allowPurse: Boolean,
    val baseId: String?,
    val carId: Int,
    val carName: String?,
    val days: Int,
    val daysRemaining: Int,
    val effectiveTime: Int,
    val gifUrl: String?,
    val goldPrice: Int,
    val hasGifPic: Boolean,
    val hasMp4Pic: Boolean,
    val hasVggPic: Boolean,
    val isPurse: Int,
    val isTimeLimit: Boolean, //  flag whether time limited
    val leftLevel: Int,
    val markPic: String?,
    val mp4Url: String?,
    val picUrl: String?,
    val skipFlag: Boolean,
    val skipType: Int,
    val skipUri: String?,
    val sort: Int,
    val vggUrl: String?
)
