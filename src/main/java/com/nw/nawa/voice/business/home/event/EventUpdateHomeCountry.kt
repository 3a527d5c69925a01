/*
 * LiveEventBus event carrying a nullable RegionInfoVO, so receivers must handle null.
 */
package com.nw.nawa.voice.business.home.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.profile.entity.RegionInfoVO

@Keep
data class EventUpdateHomeCountry(
    val data : RegionInfoVO?
) : LiveEvent
