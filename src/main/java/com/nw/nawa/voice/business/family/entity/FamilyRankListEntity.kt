/*
 * Holds a ranked member list plus one separate member entry, both nullable.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyRankListEntity(
    val rankVoList: List<FamilyMemberEntity>? = null,
    val myRankVo: FamilyMemberEntity? = null
)
