/*
 * Event with a required customLevel, while the avatar, nickname and mp4 URL may each be null.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventJsCallPlayCustomGift(
    val customLevel: Int,
    val customAvatar: String?,
    val customNick: String?,
    val mp4Url: String?,
) : LiveEvent
