/*
 * Wraps a MutableList of UserRelationEntity in data, so holders can edit the list in place.
 */
package com.nw.nawa.voice.business.profile.adapter.profile.payload

import androidx.annotation.Keep

import com.nw.nawa.voice.business.profile.entity.UserRelationEntity

@Keep
data class PayloadUpdateMyRelationInfo(
    val data: MutableList<UserRelationEntity>
)
