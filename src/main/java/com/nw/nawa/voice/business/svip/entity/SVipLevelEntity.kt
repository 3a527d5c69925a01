/*
 * Describes a user's SVIP level state. Every field has a default, so the class can be built with
 * no arguments.
 */
package com.nw.nawa.voice.business.svip.entity

import androidx.annotation.Keep

@Keep
data class SVipLevelEntity(
    val currentChargeValue: Int = 0,
    val honorSmallPicUrl: String? = "",
    val limitLevel: Int = 0,
    val name: String? = "", // SVIP名称
    val needValue: Int = 0,
    val petBigPagUrl: String? = "",
    val svipLevel: Int = 0, // SVIP等级
    val uid: Int = 0, // 用户id
)
