/*
 * LiveEventBus event carrying agency level and union id plus a nullable name and mp4Url.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventJsCallPlayAgencyGift(
    val agencyLevel: Int,
    val laborUnionId: Int,
    val laborName: String?,
    val mp4Url: String?
) : LiveEvent
