/*
 * Carries a change type plus a selection flag, which defaults to false.
 */
package com.nw.nawa.voice.business.room.room_setting.entity

import androidx.annotation.Keep

@Keep
data class DalvoTecPayload(val type: Int, val isSelect: Boolean = false) {

    companion object {

        // 变化选中
        const val TYPE_CHANGE_SELECT = 1
    }
}
