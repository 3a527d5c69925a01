/*
 * Groups several optional banner payloads into one value. Each field is nullable and defaults to
 * null, so building it with one named argument leaves the other six null.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.gift.level.entity.UpgradeLevelEntity
import com.nw.nawa.voice.business.room.game.egg.entity.EggBannerEntity
import com.nw.nawa.voice.business.room.game.expand_bean.entity.BeanBannerEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToInfo
import com.nw.nawa.voice.business.room.lucky_wheel.entity.LuckyWheelMemberEntity
import com.nw.nawa.voice.manager.socketio.entity.ReceiveGiftEntity
import com.nw.nawa.voice.manager.socketio.entity.SVipLevelUpEntity

@Keep
data class CommonBannerEntity(
    val giftBannerData: ReceiveGiftEntity? = null,
    val expandBeanData: BeanBannerEntity? = null,
    val eggData: EggBannerEntity? = null,
    val valnoToInfo: ValnoToInfo? = null,
    val unLockGift: UpgradeLevelEntity? = null,
    val svipLevelUp: SVipLevelUpEntity? = null,
    val luckyWheelEntity: LuckyWheelMemberEntity? = null
)
