package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity

//首页 新用户主播 魅力/富豪/房主
@Keep
data class HomeTopNewUserRankEntity(
    val moneyRankVoList: List<SimpleUserInfoEntity>? = null,      // 富豪榜
    val charmRankVoList: List<SimpleUserInfoEntity>? = null,      // 魅力榜
    val roomRankVoList: List<SimpleUserInfoEntity>? = null        // 房主榜
)
