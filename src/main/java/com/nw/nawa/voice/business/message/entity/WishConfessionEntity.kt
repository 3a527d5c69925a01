/*
 * Holds nullable banner, headwear, two avatars, text and link fields for one wish confession
 * message.
 */
package com.nw.nawa.voice.business.message.entity

import androidx.annotation.Keep

@Keep
data class WishConfessionEntity(
    val banner: String? = null,
    val cpHeadwear: String? = null,
    val leftAvatar: String? = null,
    val rightAvatar: String? = null,
    val text: String? = null,
    val skipUrl: String? = null
)
