/*
 * Single-field immutable wrapper around an Int pid, compared by that value.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class UploadPhotoSuccessEntity(
    val pid: Int
)
