package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * 麦位规则
 */
@Keep
data class MicRuleEntity(val micNum: Int = 0, val picUrl: String = "", val wealthLevel: Int = 0, val canCustom: Boolean = false, var isSelect: Boolean = false)
