package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

// 打开图片选择
@Keep
data class EventOpenPhotoSelect(val isSquareCrop: Boolean) : LiveEvent
