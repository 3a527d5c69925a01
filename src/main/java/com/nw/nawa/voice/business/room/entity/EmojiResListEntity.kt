/*
 * Groups emoji entries with tab images and the room and VIP levels, each paired with a picture
 * URL.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class EmojiResListEntity(
    val enjoyLists: List<EmojiResEntity>?,
    val imgUrl: String?,
    val selectedImgUrl: String?,
    val roomLevel: Int,
    val roomLevelPic: String?,
    val vipLevel: Int,
    val vipLevelPic: String?
)
