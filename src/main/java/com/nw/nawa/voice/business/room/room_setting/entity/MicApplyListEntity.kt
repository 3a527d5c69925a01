/*
 * Bundles a nullable application list with a total count that defaults to zero.
 */
package com.nw.nawa.voice.business.room.room_setting.entity

import androidx.annotation.Keep

@Keep
data class MicApplyListEntity(
    val list: List<ApplyUpMicEntity>? = null,
    val totalApplyNum: Int = 0
)
