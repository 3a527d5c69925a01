/*
 * Pairs an optional SimpleUserInfoEntity with three Int fields, every field defaulting to null or
 * zero.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class UserRelationEntity(
    val user: SimpleUserInfoEntity? = null,
    val relationType: Int = 0,
    val days: Int = 0,
    val vipLevel: Int = 0
)
