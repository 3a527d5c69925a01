/*
 * Relation snapshot between a left and right user: current level and value, next level and its
 * needed value, relation id and type; numbers default to zero.
 */
package com.nw.nawa.voice.business.gift.level.entity

import androidx.annotation.Keep

@Keep
data class GiftCpFirstEntity(
    val curLevelValue: Long = 0,
    val curRelationLevel: Int = 0,
    val leftUser: GiftCpLeftUser? = null,
    val nextLevelNeedValue: Long = 0,
    val nextRelationLevel: Int = 0,
    val relationId: Int = 0,
    val relationType: Int = 0,
    val rightUser: GiftCpRightUser? = null
)
