package com.nw.nawa.voice.business.message.entity

import androidx.annotation.Keep

/**
 * 刷新消息
 */
@Keep
data class PayloadRefreshMsgChat(
    val list:List<MessageUIEntity>
)
