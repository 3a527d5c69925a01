/*
 * Holds one relation's id, type and both avatar strings, each with a default value.
 */
package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

@Keep
data class SimpleRelationUser(
    val relationId: Int = 0,
    val relationType: Int = 0,
    val leftAvatar: String? = null,
    val rightAvatar: String? = null,
)
