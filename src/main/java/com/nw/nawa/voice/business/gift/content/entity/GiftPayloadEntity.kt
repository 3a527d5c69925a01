/*
 * Describes a partial update for one gift item, with updateType choosing the kind. Its fields are
 * var, so a payload can still be changed after it is built.
 */
package com.nw.nawa.voice.business.gift.content.entity

import androidx.annotation.Keep

@Keep
data class GiftPayloadEntity(
    val updateType: Int,
    var isSelect: Boolean = false,
    var leftCount: Int = 0,
    var customLevel: Int = 0,
    var agencyLevel: Int = 0,
    var picUrl: String = ""
){
    companion object {
        const val TYPE_SELECT_STATE = 1
        const val TYPE_LEFT_COUNT = 2
        const val TYPE_CUSTOM_LEVEL = 3
        const val TYPE_UPDATE_PIC = 4
        const val TYPE_UPDATE_AGENCY_FRAME = 5
    }
}
