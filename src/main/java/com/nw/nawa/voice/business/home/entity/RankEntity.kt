/*
 * Holds a ranking and a relationType for a user list; absent numbers default to zero.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.SimpleUserInfoEntity

@Keep
data class RankEntity(
    val ranking: Int = 0,
    val relationType: Int = 0,
    val users: List<SimpleUserInfoEntity>? = null
)
