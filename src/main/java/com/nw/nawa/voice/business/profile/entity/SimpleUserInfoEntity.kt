/*
 * Value type whose fields all have defaults, so it can be built with no arguments.
 */
package com.nw.nawa.voice.business.profile.entity

import androidx.annotation.Keep

@Keep
data class SimpleUserInfoEntity(
    val rank: Int = 0,
    val uid: Int = 0,
    val avatar: String? = null,
    val nick: String? = null,
    val vipInfo: VipInfoEntity? = null
)
