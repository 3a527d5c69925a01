/*
 * Immutable payload holding one Float, x, kept by @Keep.
 */
package com.nw.nawa.voice.business.room.room_content.entity

import androidx.annotation.Keep

@Keep
data class PayloadUpdateChatTranslationX(
    val x: Float
)
