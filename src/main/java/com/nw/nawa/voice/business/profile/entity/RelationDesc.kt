/*
 * Immutable value holding an optional description plus two Int ids, named from and to.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class RelationDesc(
    val desc: String?,
    val fromUid: Int,
    val toUid: Int
)
