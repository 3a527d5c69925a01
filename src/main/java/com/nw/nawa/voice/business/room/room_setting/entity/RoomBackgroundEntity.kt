/*
 * Holds one room background option: its image, animation, VIP and room-level limits, price and
 * time fields, and a selection flag. isSelect is the only mutable field, so it can be toggled on
 * an existing instance.
 */
package com.nw.nawa.voice.business.room.room_setting.entity

import androidx.annotation.Keep

@Keep
data class RoomBackgroundEntity(
    val id: Int = 0,
    val picUrl: String? = null,
    val name: String? = null,
    val bgAnimationUrl: String? = null,
    val vipLimit: Int = 0,
    val roomLevelLimit: Int = 0,
    val roomLevelPic: String? = null,

    val type: Int = 0,
    val leftTime: Int = 0,
    val days: Int = 0,
    val goldPrice: Long = 0,
    val purseFlag: Int = 0,

    var isSelect: Boolean = false
)
