package com.nw.nawa.voice.business.message.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity

/**
 * 刷新公告数据
 */
@Keep
data class PayloadUpdateNotice(
    val list: List<NoticeMsgEntity>,
    val isFromPush: Boolean = false
)
