/*
 * Holds one chat audio clip; isPlaying is its only field that can change.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class ChatAudioEntity(
    val duration: Long = 0L,
    val audioUrl: String? = "",
    val audioLocalPath: String? = "",
    var isPlaying: Boolean = false,
)
