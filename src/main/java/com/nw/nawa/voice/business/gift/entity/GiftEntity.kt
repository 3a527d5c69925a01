/*
 * Describes one gift as a data class; every field except userGiftPurseNum has a default, so that
 * count must always be passed when building an instance.
 */
package com.nw.nawa.voice.business.gift.entity

import androidx.annotation.Keep

@Keep
data class GiftEntity(
    val giftId: Int = 0,
    val giftType: Int = 0,
    val giftName: String? = null,
    var giftUrl: String? = null,
    val mp4Url: String? = null,
    val vggUrl: String? = null,
    val goldPrice: Int = 0,
    val vipLimit: Int = 0,
    val giftIconUrls: String? = null,
    val userGiftPurseNum: Int,
    val bannerPic: String? = null,
    val bannerSkipUri: String? = null,
    val roomGiftFlag: Int = 0,
    val memberLevelLimit: Int = 0,
    val memberLevelPic: String? = null,

    var agencyLevel: Int = 0,
    var laborUnionId: Int = 0,
    var laborName: String? = null,
    var customLevel: Int = 0,
    val appNoStr: String? = null,
    val giftSubType: String? = null,
    var isSelect: Boolean = false,
    val isNobleLeaderModeFlag: Boolean = false
) {

}
