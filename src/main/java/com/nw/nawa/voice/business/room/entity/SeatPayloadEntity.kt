/*
 * Describes one change to a mic seat: type says which change it is, and the other fields carry
 * values for it, defaulting to zero, empty or null. Only type and emojiResult are fixed at
 * construction; the rest are var and can be changed later.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 *麦位变化通知
 */
@Keep
data class SeatPayloadEntity(
    val type: Int,  //变化类型
    var volume: Int = 0,
    var micState: Int = 0,
    var posState: Int = 0,
    var emojiResUrl: String? = "",
    var emojiRes: EmojiResEntity? = null,
    val emojiResult: List<Int>? = null,
    var charmValue:Int = 0,
    var roleType:Int = 0,
    var svipLevel: Int = 0,
) {
    /**
     * Codes run from 1 to 7.
     */
    companion object {
        const val TYPE_VOLUME = 1 //麦位音量变化
        const val TYPE_SVIP_CHANGE = 2 //麦位svip等级变化
        const val TYPE_EMOJI = 3 //麦位emoji
        const val TYPE_CHARM = 4 //麦位人气值变化
        const val TYPE_SHOW_DYM_HEAD_WEAR = 5
        const val TYPE_ROLE_TYPE_CHANGE = 6 //麦位身份变化
        const val TYPE_FAST_MODE_CHANGE = 7 //快聊模式变化
    }
}
