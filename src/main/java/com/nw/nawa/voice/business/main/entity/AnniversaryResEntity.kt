/*
 * Bundles nullable image and animation URLs with a mutable id; omitted URLs become empty strings,
 * while explicit nulls stay null.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class AnniversaryResEntity(
    var id: Int = 0,
    val titleImage: String? = "",
    val buttonSpriteUrl: String? = "",
    val giftBgImageUrl: String? = "",
    val popupBgImageUrl: String? = "",
    val mp4AnimationUrl: String? = "",
    val pagAnimationUrl: String? = "",
)
