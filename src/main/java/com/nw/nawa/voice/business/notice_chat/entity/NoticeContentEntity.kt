/*
 * Holds a notice's name and content text for one language entry.
 */
package com.nw.nawa.voice.business.notice_chat.entity

import androidx.annotation.Keep

@Keep
data class NoticeContentEntity(
    val name: String? = "",
    val noticeContent: String? = ""
)
