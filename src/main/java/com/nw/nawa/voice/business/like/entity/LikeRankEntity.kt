package com.nw.nawa.voice.business.like.entity

import androidx.annotation.Keep

// like ranking
@Keep
data class LikeRankEntity(
    val uid: Int = 0,
    val total: Double = 0.0,
    val rank: Int = 0,
    val appNoStr: String? = null,
    val avatar: String? = null,
    val nick: String? = null
)
