/*
 * Carries the user's remaining points, which are zero when not given.
 */
package com.nw.nawa.voice.business.svip.entity

import androidx.annotation.Keep

@Keep
data class SVipMyPointEntity(
    val leftPoint: Int = 0, // 剩余积分
)
