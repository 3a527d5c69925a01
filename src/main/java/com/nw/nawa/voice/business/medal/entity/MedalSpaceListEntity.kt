/*
 * Groups medals and titles as two lists of MedalEntity, each of which defaults to null.
 */
package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.MedalEntity

@Keep
data class MedalSpaceListEntity(
	val medalList: List<MedalEntity>? = null,
	val titleList: List<MedalEntity>? = null,
)
