/*
 * Holds one medal's id, name and image URLs; only picUrl can be reassigned after construction.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class MedalEntity(
    val medalId: Int = 0,
    val medalName: String? = "",
    var picUrl: String?,
    val vggUrl: String?,
    val pagUrl: String? = "",
)
