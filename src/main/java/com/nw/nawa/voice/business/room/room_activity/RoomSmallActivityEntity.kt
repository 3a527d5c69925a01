package com.nw.nawa.voice.business.room.room_activity

import androidx.annotation.Keep

/**
    描述：语音房小活动
 */
@Keep
data class RoomSmallActivityEntity(

    //弹窗活动ID
    val actId: Int = 0,

    //弹窗图片
    val alertWinPic: String = "",
)
