/*
 * Wraps a nullable list of BeanUserEntity records, which is null when no list is given.
 */
package com.nw.nawa.voice.business.room.game.expand_bean.entity

import androidx.annotation.Keep

@Keep
data class BeanRankResultEntity(
	val rankVoList: List<BeanUserEntity>? = null
)
