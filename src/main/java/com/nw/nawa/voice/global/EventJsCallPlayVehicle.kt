/*
 * Event holding an mp4 URL and an svga URL, and callers may omit either one.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventJsCallPlayVehicle(
    val mp4Url: String = "",
    val svgaUrl: String = ""
) : LiveEvent
