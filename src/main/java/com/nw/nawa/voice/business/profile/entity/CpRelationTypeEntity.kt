/*
 * Describes one relation between a leftUser and a rightUser, with fields for the current level and
 * value, days, and what the next level needs. The users, levelName and relationDesc may be null.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class CpRelationTypeEntity(
        val curLevelValue: Int,
        val curRelationLevel: Int,
        val days: Int,
        val leftUser: CpSimpleUser?,
        val levelName: String?,
        val nextLevelNeedValue: Int,
        val nextRelationLevel: Int,
        val relationDesc: List<RelationDesc>?,
        val relationId: Int,
        val rightUser: CpSimpleUser?
)
