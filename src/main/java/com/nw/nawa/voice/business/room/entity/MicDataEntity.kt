package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

/**
 * 麦位数据
 */
@Keep
data class MicDataEntity(val micState: Int, val posState: Int, val position: Int, val micUserVo: UserInfoEntity?, var micHideFlag: Boolean)
