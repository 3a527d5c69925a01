/*
 * Immutable record where only vipInfo has a default, so the other four fields must be passed
 * explicitly.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class UnionAgencyEntity(
    val anchorNum: Int,
    val avatar: String?,
    val laborUnionName: String?,
    val uid: Int,
    val vipInfo: VipInfoEntity? = null
)
