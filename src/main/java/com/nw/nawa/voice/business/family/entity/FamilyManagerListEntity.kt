/*
 * Bundles a family's member count, its member limit and a nullable list of member entries.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyManagerListEntity(
    val memberNum: Int = 0,
    val memberNumLimit: Int = 0,
    val memberList: List<FamilyMemberEntity>? = null,
)
