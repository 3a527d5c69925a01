package com.nw.nawa.voice.global

import params.ParamMap
import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开一个新web界面
@Keep
data class EventOpenNewWeb(val webUrl: String?, val params: ParamMap<String, Any?>? = null) : LiveEvent
