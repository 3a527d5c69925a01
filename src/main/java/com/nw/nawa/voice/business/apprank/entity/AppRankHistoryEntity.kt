/*
 * Groups ranked rows into day, week and month lists, each null by default.
 */
package com.nw.nawa.voice.business.apprank.entity

import androidx.annotation.Keep

@Keep
data class AppRankHistoryEntity(
    val dayList: List<AppRankEntity>? = null,
    val weekList: List<AppRankEntity>? = null,
    val monthList: List<AppRankEntity>? = null
)
