/*
 * Immutable record of one headwear item, with its ids, name, gold price, day counts, image, GIF
 * and VGG URLs, and skip settings. Kotlin generates equals, hashCode, copy and componentN from
 * these constructor fields.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class Headwear(
    val allowPurse: Boolean,
    val baseId: String?,
    val days: Int,
    val daysRemaining: Int,
    val effectiveTime: Int,
    val gifUrl: String?,
    val goldPrice: Int,
    val hasGifPic: Boolean,
    val hasVggPic: Boolean,
    val headwearId: Int,
    val headwearName: String?,
    val isPurse: Int,
    val isTimeLimit: Boolean,
    val leftLevel: Int,
    val markPic: String?,
    val picUrl: String?,
    val skipFlag: Boolean,
    val skipType: Int,
    val skipUri: String?,
    val sort: Int,
    val timeLimit: Boolean,
    val vggUrl: String?
)
