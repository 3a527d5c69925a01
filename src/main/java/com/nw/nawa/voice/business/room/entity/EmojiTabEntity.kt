package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * 表情礼物实体类
 */
@Keep
data class EmojiTabEntity(
    val tabId: Int,
    val tabImg: String,
    val roomLevel: Int,
    val roomLevelPic: String?,
    val vipLevel: Int,
    val vipLevelPic: String?,
    val emojiList: List<EmojiResEntity>?
) {
}
