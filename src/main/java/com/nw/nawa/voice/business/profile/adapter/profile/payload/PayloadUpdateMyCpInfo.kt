/*
 * Wraps a list of CpRelationTypeEntity in a data field, which @Keep shields from code shrinking.
 */
package com.nw.nawa.voice.business.profile.adapter.profile.payload

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.CpRelationTypeEntity

@Keep
data class PayloadUpdateMyCpInfo(
    val data: List<CpRelationTypeEntity>
)
