/*
 * Pairs an integer type code with two optional socket payloads, a car-entry record and a VIP
 * level-up record.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.manager.socketio.entity.CpCarEnterRoom
import com.nw.nawa.voice.manager.socketio.entity.VipLevelUpEntity

@Keep
data class FullVideoEntity(
    val videoType: Int = 0,
    val cpCarEnterRoom: CpCarEnterRoom? = null,
    val vipLevelUpEntity: VipLevelUpEntity? = null
) {
    /**
     * The default videoType of 0 matches neither constant below.
     */
    companion object {
        const val TYPE_CP_ENTER = 1
        const val TYPE_VIP_LEVEL_UP_8 = 2
    }
}
