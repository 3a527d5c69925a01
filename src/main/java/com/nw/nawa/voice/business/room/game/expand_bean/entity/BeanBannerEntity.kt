/*
 * Plain mutable holder for one user's gift details; as a non-data class it gets no generated
 * equals or copy, and most strings default to empty rather than null.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
class BeanBannerEntity(
    var uid: Long = 0,
    var appNoStr: String? = "",
    var avatar: String? = "",
    var nick: String? = "",
    var gender: Int = 0,
    var giftGold: Long = 0,
    var giftId: Long = 0,
    var prizeImgUrl: String? = "",
    var roomUid: Long? = null
)
