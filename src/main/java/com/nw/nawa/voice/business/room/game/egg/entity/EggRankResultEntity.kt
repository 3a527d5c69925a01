/*
 * Wraps an egg ranking list of users, which defaults to null rather than empty.
 */
package com.nw.nawa.voice.business.room.game.egg.entity

import androidx.annotation.Keep

@Keep
data class EggRankResultEntity(
    val rankVoList: List<EggUserEntity>? = null
)
