/*
 * Pairs a tab id with its display name, and names three tab ids as constants.
 */
package com.nw.nawa.voice.business.room.room_level.entity

import androidx.annotation.Keep

@Keep
data class RoomLevelTabEntity(val tabId: Int,val tabName:String) {
    companion object {
        /**
         * tabId is a plain Int, so it can hold values other than these three constants.
         */
        const val TAB_PROFILE = 0
        const val TAB_MEMBER = 1
        const val TAB_TASK = 2
    }
}
