package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开充值界面 是否是全局弹窗
@Keep
data class EventOpenTopUp(val isDialog: Boolean) : LiveEvent
