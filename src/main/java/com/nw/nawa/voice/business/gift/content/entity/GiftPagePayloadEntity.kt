/*
 * Describes one change to the gift page. updateType picks the kind of change, and only the fields
 * that kind uses are set; the rest keep their zero or null defaults.
 */
package com.nw.nawa.voice.business.gift.content.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.gift.entity.GiftEntity
import com.nw.nawa.voice.business.gift.level.entity.LeaderInfo
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity

@Keep
data class GiftPagePayloadEntity(
    /*
    * 1 设置默认选中：giftId(默认选中id),leftNum剩余数量
    * 2 礼物列表更新：储存的数据为礼物数据
    * 3 普通排序： 设置默认
    * 4 收起键盘
    * 5 聚焦ET
    * 6 个性等级变化
    * 7 代理相关信息变化
    * 8 等级礼物变化
    * */
    val updateType: Int,
    val giftId: Int = 0,
    val leftNum: Int = 0,
    val customLevel: Int = 0,
    val newGiftList: List<GiftEntity>? = null,
    val leaderInfo: LeaderInfo? = null,
    val levelGift: UpgradeLevelEntity? = null,
){
    /**
     * Named codes for updateType. Values 1 to 8 follow the numbered list on that field, so adding
     * a type means adding both a constant here and an entry there.
     */
    companion object {
        const val TYPE_SET_DEFAULT_SELECT = 1
        const val TYPE_UPDATE_GIFT_LIST = 2
        const val TYPE_SORT_ORDINARY = 3
        const val TYPE_HIDE_KEYBOARD = 4
        const val TYPE_FOCUS_ET = 5
        const val TYPE_UPDATE_CUSTOM_LEVEL = 6
        const val TYPE_UPDATE_AGENCY_DATA = 7
        const val TYPE_UPDATE_LEVEL_GIFT = 8
    }
}
