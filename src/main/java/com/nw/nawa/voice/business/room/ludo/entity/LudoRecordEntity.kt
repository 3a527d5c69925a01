/*
 * Holds a nullable mutable list of user info and two numbers that default to zero.
 */
package com.nw.nawa.voice.business.room.ludo.entity

import androidx.annotation.Keep

@Keep
data class LudoRecordEntity(
    val userList: MutableList<LudoRecordUserInfo>? = null,
    val createTime: Long = 0,
    val joinGoldNum: Int = 0,
)
