/*
 * Describes one emoji gift: nullable URLs, a sort order and a type code.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * 表情礼物实体类
 */
@Keep
data class EmojiResEntity(
    val featureUrl: String?,
    val id: String?,
    val imgUrl: String?,
    val name: String?,
    val resourceUrl: String?,
    val sort: Int,
    val type: Int
) {
    /**
     * Type values are not declared in numeric order: 777 is 1, fist 2.
     */
    companion object {
        const val TYPE_EMOJI = 0//表情
        const val TYPE_FIST = 2//石头剪刀
        const val TYPE_777 = 1//777
        const val TYPE_DICE = 3//骰子
    }
}
