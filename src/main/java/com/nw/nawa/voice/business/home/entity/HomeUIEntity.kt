/*
 * Models one home-header row as a type code plus three nullable payloads that all default to null;
 * uiType is a var, so it can change after construction.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

//首页 顶部的UI数据
@Keep
data class HomeUIEntity(
    var uiType: Int, // 显示的数据类型 置顶/首榜
    val bannerList: List<HomeBannerEntity>? = null,     // banner数据
    val roomTopInfo: RoomTopInfoEntity? = null,
    val homeData: HomeItemEntity? = null                // 热门、社交流派、最新、国家的二级标签
) {
    companion object {
        const val TYPE_TOP1 = 1         // 置顶
        const val TYPE_NORMAL = 2       // 首榜
        const val TYPE_BANNER = 3       // banner
        const val TYPE_NORMAL_HORIZONTAL = 4    // 首榜横版
    }
}
