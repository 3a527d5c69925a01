package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

/**
 * 房间等级隐藏设置
 */
@Keep
data class HideLevelEntity(
        val hideLevelSwitch : Int,        //0不隐藏 1隐藏房间礼物岛贡献值 2隐藏房间财富等级 3隐藏 房间贡献日榜周榜月榜
        val experLevelHidePic:String?,  //达到官等的要隐藏的财富等级图标
        val charmLevelHidePic: String?  //达到房主的要隐藏的魅力等级图标
)
