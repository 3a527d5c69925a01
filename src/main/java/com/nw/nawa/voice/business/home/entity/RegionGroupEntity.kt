/*
 * Names a region group by id; missing numbers default to zero.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class RegionGroupEntity(
    val regionGroupName: String? = null,
    val id: Int = 0,
    val allRegion: Int = 0
)
