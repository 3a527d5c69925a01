/*
 * Holds one floating-screen record: an id, an effect code, two URL strings and an optional picture
 * URL list, each defaulted.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class FloatingScreenEntity(
    val floatingScreenId: Int = 0,
    val picEffect: Int = 0,
    val vggUrl: String = "",
    val mp4Url: String = "",
    val picUrlList: MutableList<String>? = null
)
