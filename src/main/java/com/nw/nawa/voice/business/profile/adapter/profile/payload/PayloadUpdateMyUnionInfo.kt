/*
 * Pairs an Int code with a UnionAgencyEntity that may be null.
 */
package com.nw.nawa.voice.business.profile.adapter.profile.payload

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.UnionAgencyEntity

@Keep
data class PayloadUpdateMyUnionInfo(
        val code: Int,
        val data: UnionAgencyEntity?
)
