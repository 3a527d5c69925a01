/*
 * Holds a gold count, a nullable charge product id and a money amount.
 */
package com.nw.nawa.voice.business.wallet.entity

import androidx.annotation.Keep

@Keep
data class CoinEntity(
    val changeGoldNum: Int,
    val chargeProdId: String?,
    val money: Double
)
