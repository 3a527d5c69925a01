package com.nw.nawa.voice.business.message.entity

import androidx.annotation.Keep

/**
 * 官方消息未读刷新
 */
@Keep
data class PayloadOfficialUnread(
    val targetUid: Int,
    val unreadCount: Int
)
