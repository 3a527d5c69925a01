/*
 * Bundles a leader's identity, avatar, agency level, gift id, optional VIP info and union fields.
 */
package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.VipInfoEntity

/**
 * Only the two union fields are var, so they can change after construction.
 */
@Keep
data class LeaderInfo(
    val agencyLevel: Int = 0,
    val leaderAvatar: String? = "",
    val appNoStr: String? = "",
    val giftId: Int = 0,
    val leaderNick: String? = "",
    val leaderUid: Int = 0,
    val vipInfo: VipInfoEntity? = null,
    var laborUnionId:Int = 0,
    var laborName:String? = "",
)
