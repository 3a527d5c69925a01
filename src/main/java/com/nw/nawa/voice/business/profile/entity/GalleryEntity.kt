/*
 * Groups a profile gallery's gift cars, gift-wall items, headwear, medals and titles, each list
 * nullable and paired with its own count field.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class GalleryEntity(
    val giftCarList: List<GiftCar>?,
    val giftCarNum: Int,
    val giftWallNum: Int,
    val giftWalllist: List<GiftWallList>?,
    val headwearList: List<Headwear>?,
    val headwearNum: Int,
    val medalList: List<MedalEntity>?,
    val medalNum: Int,
    val titleList: List<Title>?,
    val titleNum: Int
)
