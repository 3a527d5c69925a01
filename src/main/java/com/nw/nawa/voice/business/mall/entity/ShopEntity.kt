/*
 * Holds one mall item's data, from prop identifiers, names and gift-day rules to the image,
 * animation and video links used to show it. Every property has a default, so an instance can be
 * built with no arguments, and only canGiveDays, daysRemaining and isSelect can change after
 * construction.
 */
package com.nw.nawa.voice.business.mall.entity

import androidx.annotation.Keep

/**
 * Keep stops Android code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ShopEntity(
    val isPurse: Int = 0,//是否是个性钱包 0不是 1是
    val itemId: Int = 0,
    val itemLevel: Int = 0,
    val itemName: String? = "",
    val propType: String? = "",
    val days: Int = 0,
    var canGiveDays: Int = 0,
    val canGiveLevel: Int = 0,
    val giveDayProportion: Int = 0,
    val shopDesc: String? = "",
    val carId: Int = 0,
    val carName: String? = "",
    val headwearId: Int = 0,
    val headwearName: String? = "",
    val chatBubbleId: Int = 0,
    val chatBubbleName: String? = "",
    val soundWaveId: Int = 0,
    val soundWaveName: String? = "",
    val floatingScreenId: Int = 0,
    val floatingScreenName: String? = "",
    val picEffect: Int = 0,
    val picUrlList: List<String>? = null,

    val id: Int = 0,
    val name: String? = "",
    val entranceEffectHead: String? = "",//入场特效横幅
    val entranceEffectUrl: String? = "",//入场特效
    var daysRemaining: Int = 0,//剩余天数
    val effectiveTime: Int = 0,//有效期0-永久  ， 30 ， 180  ，360
    val goldPrice: Int = 0,//首充价格
    val skipUri: String? = "",//跳转链接
    val picUrl: String? = "",//普通图片(主播等级,亲密度等级默认图)
    val vggUrl: String? = "",//动态图
    val mp4Url: String? = "",//视频
    var isSelect: Boolean = false//是否选中
)
