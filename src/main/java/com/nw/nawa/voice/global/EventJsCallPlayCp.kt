/*
 * Carries two users' avatars and nicknames plus an mp4 URL as a LiveEventBus event, and every
 * field is non-null.
 */
package com.nw.nawa.voice.global

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventJsCallPlayCp(
    val leftAvatar: String,
    val rightAvatar: String,
    val leftNick: String,
    val rightNick: String,
    val mp4Url: String,
) : LiveEvent
