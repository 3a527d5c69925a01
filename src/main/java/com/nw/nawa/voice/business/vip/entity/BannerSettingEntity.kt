/*
 * Pairs a banner type code with its title and an on/off switch; only the switch can change after
 * creation.
 */
package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.Keep

@Keep
data class BannerSettingEntity(
    val type: String,
    val title: String,
    var switch: Boolean
) {
    /**
     * Codes 0 and 1 are room banners; codes 2 to 8 are system banners.
     */
    companion object {

        const val ROOM_BANNER_GIFT = "0"//房间内：礼物

        const val ROOM_BANNER_BEAN = "1"//房间内：金豆

        const val ALL_BANNER_GIFT = "2"//系统：礼物

        const val ALL_BANNER_PRIZE = "3"//系统：中奖

        const val ALL_BANNER_ROCKET = "4"//系统：火箭

        const val ALL_BANNER_RED_BAG = "5"//系统：红包

        const val ALL_BANNER_BEAN = "6"//系统：金豆

        const val ALL_BANNER_EGG = "7"//系统：砸蛋

        const val ALL_BANNER_WHEEL = "8"//系统：转盘
    }

}
