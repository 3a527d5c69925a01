/*
 * Event holding a picture URL and a background animation URL, both nullable.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventDalvoTecPreview(val picUrl: String?, val bgAnimationUrl: String?) : LiveEvent
