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
        val gatherMaxNum:Int, //房间海贝最大值
        // A page of the members that can be gathered onto mics (GatherMemberDialog).
        val content: List<UserInfoEntity> = emptyList(),
        val voiceNum: Int? = null, // how many members may be picked
        val total: Int? = null,
        val last: Boolean? = null
)
