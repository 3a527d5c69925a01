package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

//拳皇实体类
@Keep
data class FighterEntity(
    val boxLevel: Int = 0,//格子等级
    var openFlag: Boolean = false,//true=开启状态 false=关闭状态
    var refreshFlag: Boolean = false,//true=下单的时候，需要清空盘面状态
    val boxOpenInfo: FighterOpenMsgEntity? = null //特殊 指定格子的具体信息
)
