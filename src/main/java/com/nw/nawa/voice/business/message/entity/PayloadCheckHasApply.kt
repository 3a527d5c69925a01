package com.nw.nawa.voice.business.message.entity

import androidx.annotation.Keep

/**
 * 是否有申请消息
 */
@Keep
data class PayloadCheckHasApply(
    val hasApply:Boolean
)
