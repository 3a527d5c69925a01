/*
 * Wraps a list of region groups with curGroupId, which defaults to zero.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class RegionGroupResultEntity(
    val regionGroupDTO: List<RegionGroupEntity>? = null,
    val curGroupId: Int = 0
)
