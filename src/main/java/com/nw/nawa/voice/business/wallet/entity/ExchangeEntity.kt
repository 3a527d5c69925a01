/*
 * Plain data holder for one user's gold, diamond, deposit and noble figures, plus optional draw
 * text, link and first recharge time.
 */
package com.nw.nawa.voice.business.wallet.entity

import androidx.annotation.Keep

@Keep
data class ExchangeEntity(
    val chargeGoldNum: Int,
    val depositNum: Int,
    val diamondNum: Int,
    val drawMsg: String?,
    val drawUrl: String?,
    val firstRechargeTime: String?,
    val goldNum: Int,
    val nobleGoldNum: Int,
    val uid: Int
)
