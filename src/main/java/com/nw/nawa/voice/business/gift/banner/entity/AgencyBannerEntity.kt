/*
 * Holds an optional list of agency top-three entries, which is null when none is supplied.
 */
package com.nw.nawa.voice.business.gift.banner.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.gift.level.entity.AgencyTop3Entity

@Keep
data class AgencyBannerEntity(
    val listAvatar: List<AgencyTop3Entity>? = null,
)
