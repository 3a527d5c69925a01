/*
 * LiveEventBus event carrying a bean banner entity, plus an isRoom flag for subscribers to branch
 * on.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanBannerEntity

@Keep
data class EventExpandBeanBanner(
    val bannerEntity: BeanBannerEntity,
    val isRoom: Boolean,
) : LiveEvent
