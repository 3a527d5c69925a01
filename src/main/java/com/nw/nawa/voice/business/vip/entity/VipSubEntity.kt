package com.nw.nawa.voice.business.vip.entity

import androidx.annotation.Keep

/**
 * When type is omitted it defaults to 2 (TYPE_PRIVILEGE).
 */
@Keep
data class VipSubEntity(
    val tagId: Int, //标签Id
    val type: Int = 2//类型 1、奖励 2、特权
) {
    /**
     * TYPE_* values belong in type, and the rest belong in tagId. TYPE_REWARD and REWARD_IDENTITY
     * are both 1, so the two sets cannot be told apart by value alone.
     */
    companion object {
        const val TYPE_REWARD = 1//1、奖励

        const val TYPE_PRIVILEGE = 2//2、特权

        /**
         * Reward tag ids run from 1 to 7.
         */
        const val REWARD_IDENTITY = 1//进房身份标签

        const val REWARD_HEAD_WEAR = 2//头像框

        const val REWARD_ENTER = 3//入场动效

        const val REWARD_SOUND = 4//进场音效

        const val REWARD_BUBBLE = 5//聊天气泡

        const val REWARD_USER_CARD = 6//名片卡片

        const val REWARD_TITLE = 7//特殊称号

        /**
         * Privilege tag ids continue from 8 to 29, so no tag id is shared between rewards and
         * privileges.
         */
        const val PRIVILEGE_NICK = 8//专属昵称

        const val PRIVILEGE_ID = 9//专属ID

        const val PRIVILEGE_ROOM_BG = 10//房间背景

        const val PRIVILEGE_ROOM_SEND_PIC = 11//房间发图

        const val PRIVILEGE_SP_ID = 12//靓ID

        const val PRIVILEGE_FORBID_FOLLOW = 13//禁止关注

        const val PRIVILEGE_NOT_MUTE = 14//禁止静音

        const val PRIVILEGE_NOT_DISTURB = 15//防打扰

        const val PRIVILEGE_SEND_VIP = 16//赠送VIP功能

        const val PRIVILEGE_NOT_KICK = 17//防踢出房间

        const val PRIVILEGE_GIFT_BANNER = 18//送礼横幅广播

        const val PRIVILEGE_DYNAMIC_AVATAR = 19//动态头像卡片

        const val PRIVILEGE_VIP_EMOJI = 20//VIP专属表情

        const val PRIVILEGE_CLOSE_BANNER = 21//关闭横幅广播

        const val PRIVILEGE_HIDE_RANK = 22//隐藏排名

        const val PRIVILEGE_EDIT_PROFILE = 23

        const val PRIVILEGE_HIDE_VISIT = 24//个人主页-隐藏访客消息

        const val PRIVILEGE_HIDE_ONLINE = 25//隐藏在线状态

        const val PRIVILEGE_HIDE_ENTER_ROOM = 26//隐藏进房效果

        const val PRIVILEGE_HIDE_LEVEL = 27//隐藏等级、内购勋章、来源落地页

        const val PRIVILEGE_LEVEL_UP_BANNER = 28//等级上升Banner

        const val PRIVILEGE_STAY_TUNED = 29//敬请期待
    }
}
