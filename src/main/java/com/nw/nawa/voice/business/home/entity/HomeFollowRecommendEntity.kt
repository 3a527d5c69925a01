/*
 * Recommended entry holding uid, avatar, degree and a nullable frontCover.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class HomeFollowRecommendEntity(
    val uid: Int,
    val avatar: Int,
    val degree: Int,
    val frontCover: String?
)
