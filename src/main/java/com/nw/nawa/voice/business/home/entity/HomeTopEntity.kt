package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity

//首页 顶部 推荐数据
@Keep
data class HomeTopEntity(
    val bannerList: List<HomeBannerEntity>?,    // banner数据
    val relationRank: List<RankEntity>?,        // 亲密度排行 数据
    val cpRank: List<RankEntity>?,              // cp排行 数据
    val charmRankVoList: List<SimpleUserInfoEntity>?,       // 魅力榜
    val moneyRankVoList: List<SimpleUserInfoEntity>?,       // 富豪榜
    val roomRankVoList: List<SimpleUserInfoEntity>?         // 房主榜
)
