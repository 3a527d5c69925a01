/*
 * Mutable record of one egg-game barrage line: the user, the prize image, the gold price and the
 * type.
 */
package com.nw.nawa.voice.business.room.game.egg.entity

import androidx.annotation.Keep

/**
 * Fields left unset keep zero or null defaults.
 */
@Keep
data class EggBarrageEntity(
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
     * 金币价格
     */
    var goldPrice: Long = 0,

    /**
     * 当前类型
     */
    var type: Int = 0
)
