package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity

// 全部 新人榜 排行
@Keep
data class NewUserHistoryRankEntity(
    val historyRank: List<AppRankEntity>? = null,     // 新人榜数据
    val date: Long                                     // 时间戳
)
