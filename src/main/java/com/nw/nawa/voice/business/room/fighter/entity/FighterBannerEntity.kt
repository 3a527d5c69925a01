/*
 * Immutable banner record of one user's win: string fields default to empty but accept null, and
 * all numeric fields default to zero.
 */
package com.nw.nawa.voice.business.room.fighter.entity

import androidx.annotation.Keep

@Keep
data class FighterBannerEntity(
    val avatar: String? = "",        //头像
    val appNoStr: String? = "",      //账号
    val nick: String? = "",          //昵称
    val prizeId: Int = 0,            //奖励道具id
    val prizeImgUrl: String? = "",   //奖励道具地址
    val uid: Int = 0,                //uid
    val value: Int = 0,              //获得的金额
    val boxLevel: Int = 0             //格子等级
)
