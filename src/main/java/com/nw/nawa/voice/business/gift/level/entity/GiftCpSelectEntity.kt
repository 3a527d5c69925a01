/*
 * Pairs two nullable avatars with a relation id and relation type.
 */
package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

@Keep
data class GiftCpSelectEntity(
    val leftAvatar: String? = "",
    val relationId:Int = 0,
    val rightAvatar:String? = "",
    val relationType:Int = 0
)
