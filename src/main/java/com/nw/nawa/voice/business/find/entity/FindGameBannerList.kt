/*
 * Pairs a game's rank key and name with an optional, nullable rank list.
 */
package com.nw.nawa.voice.business.find.entity

import androidx.annotation.Keep

@Keep
data class FindGameBannerList(
    val gameRankKey: String = "",
    val gameName: String = "",
    val ranks: List<GameRankEntity>? = null
)
