/*
 * Every field has a default, so empty construction gives zeros, a null avatar and false.
 */
package com.nw.nawa.voice.business.room.ludo.entity

import androidx.annotation.Keep

@Keep
data class LudoRecordUserInfo(
    val uid: Int = 0,
    val vipLevel: Int = 0,
    val avatar: String? = null,
    val isWinner: Boolean = false,
    val diffMoneyNum: Int = 0,
)
