/*
 * Immutable countdown, activity id and timestamp, each defaulting to zero.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class AnniversaryEntity(
    val countDown: Int = 0,
    val actId: Int = 0,
    val timeStamp: Long = 0
)
