/*
 * Home payload of banners and recommended rooms; either list nullable.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class HomeDataEntity(
    val bannerList: List<HomeBannerEntity>?,
    // 推荐房间
    val roomVoList: List<HomeItemEntity>?,
)
