package com.nw.nawa.voice.business.room.fighter.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.room.fighter.entity.FighterPlanEntity

/**
 * 描述: 获取游戏结果
 */
@Keep
data class EventReqFighterResult(val data: FighterPlanEntity) : LiveEvent
