/*
 * Holds one user's entry: identity and profile fields, a total count, a rank and a region id.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
class BeanUserEntity(
    var uid: Long = 0L,
    var appNoStr: String? = null,
    var avatar: String? = null,
    var nick: String? = null,
    var gender: Int = 0,
    var totalNum: Long = 0L,
    var rank: Int = 0,
    var regionId: Int = 0
)
