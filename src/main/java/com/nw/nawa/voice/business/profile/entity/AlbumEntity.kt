/*
 * Holds a mutable photoUrl and pid, both with defaults, so AlbumEntity() can be built without
 * arguments.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class AlbumEntity(
        var photoUrl: String? = "",
        var pid: Int = 0
)
