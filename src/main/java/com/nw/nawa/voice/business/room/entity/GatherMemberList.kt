package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

/**
 * gatherMaxNum has no default, so every construction must supply it.
 */
@Keep
data class GatherMemberList (
        val list:List<UserInfoEntity>? = null,
        val roomRemainGatherNum:Int = 0, //房间剩余捡海贝数量
        val gatherMaxNum:Int //房间海贝最大值
)
