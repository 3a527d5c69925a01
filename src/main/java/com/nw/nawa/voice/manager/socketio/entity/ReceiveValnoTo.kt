/*
 * Describes a lucky bag event with optional info, result, user and gold, which defaults to zero.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToResult

@Keep
data class ReceiveValnoTo(
    val type: Int = LUCKY_BAG_TYPE_SEND,
    val valnoToInfo: ValnoToInfo? = null,
    val gold: Long = 0L,
    val valnoToResult: ValnoToResult? = null,
    val userInfo: UserInfoEntity? = null
) {

    /**
     * Codes for type; the constructor defaults type to the send code, 0.
     */
    companion object {
        const val LUCKY_BAG_TYPE_SEND = 0
        const val LUCKY_BAG_TYPE_RECEIVE = 1
    }

}
