/*
 * Carries a blind-box opening message: the room, box level and date, contributor avatars and uids,
 * the last-strike user, and the receive time with two countdowns.
 */
package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

/**
 * messTime and both countdowns are vars, and each countdown defaults to 10, so they can be changed
 * after the message is built.
 */
@Keep
data class FighterOpenMsgEntity(
        // 房间id
        val roomUid: Int = 0,
        // 宝箱等级
        val boxLevel: Int = 1,    // 宝箱等级
        // 盲盒日期
        val boxDate: String = "", // 盲盒日期
        // 贡献榜用户头像
        val rankAvatarList: MutableList<String>? = null,
        // 每个人贡献能量uid
        val energyUids: MutableList<Int>? = null,
        // 最后一击用户头像
        val lastStrawUidAvatar: String = "",
        // 最后一击用户昵称
        val lastStrawUidNick: String = "",
        // 最后一击用户uid
        val lastStrawUid: Int = 0,
        // 接收消息的时间
        var messTime: Long = 0L,
        // 打开盲盒倒计时
        var openDuration: Int = 10,
        // 除开打开盲盒的其他人自动领取奖励倒计时
        var countTime: Int = 10
)
{
}
