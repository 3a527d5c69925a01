/*
 * Mutable record of one egg-game banner entry: the winning user, the prize image, the diamonds
 * won, the gift, the room and the type.
 */
package com.nw.nawa.voice.business.room.game.egg.entity

import androidx.annotation.Keep

/**
 * Every field has a default, so a no-argument constructor exists, and roomUid is the only nullable
 * number.
 */
@Keep
data class EggBannerEntity(
    /**
     * 用户ID
     */
    var uid: Long = 0,

    /**
     * 用户头像
     */
    var avatar: String? = null,

    /**
     * 用户昵称
     */
    var nick: String? = null,

    /**
     * 奖品图片地址
     */
    var prizeImgUrl: String? = null,

    /**
     * 获取钻石数量
     */
    var giftGold: Long = 0,

    /**
     * 赢取道具Id
     */
    var giftId: Long = 0,

    /**
     * 房间ID
     */
    var roomUid: Long? = 0,

    /**
     * 当前类型
     */
    var type: Int = 0
)
