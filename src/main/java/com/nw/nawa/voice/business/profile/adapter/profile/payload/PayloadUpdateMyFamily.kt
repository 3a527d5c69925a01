/*
 * Wraps one FamilyEntity in data, which may be null.
 */
package com.nw.nawa.voice.business.profile.adapter.profile.payload

import androidx.annotation.Keep

import com.nw.nawa.voice.business.family.entity.FamilyEntity

@Keep
data class PayloadUpdateMyFamily(val data: FamilyEntity?)
