/*
 * Holds a chat image's size and URL or local path; width and height default to 1.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class ChatImageEntity(
    val width: Int = 1,
    val height: Int = 1,
    val picUrl: String? = "",
    val localPath: String? = "",
)
