/*
 * One party entry: a type code from the constants below, a drawable resource id and a name; all
 * fields are read-only.
 */
package com.nw.nawa.voice.business.room.room_setting.entity.setting

import androidx.annotation.Keep

@Keep
data class RoomSettingPartyEntity(
    val type: Int,
    val drawableId: Int,
    val name: String,
) {

    /**
     * Codes run from 1 to 5 with no gaps.
     */
    companion object {
        const val TYPE_ROOM_ACTIVITY = 1 // 房间活动
        const val TYPE_ROOM_LUCKY_BAG = 2 // 房间福袋
        const val TYPE_ROOM_GATHER_MEMBERS = 3
        const val TYPE_ROOM_LUCKY_WHEEL = 4 // 幸运转盘
        const val TYPE_ROOM_LUDO = 5 // 鲁多
    }

}
