package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.manager.socketio.entity.ReceiveShowSVip

// 显示SVIP会员动画
@Keep
data class EventReceiveShowSVip(val data: ReceiveShowSVip) : LiveEvent
