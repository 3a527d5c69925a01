/*
 * Read-only flags for showing or skipping game ranks and highlighted gifts, all false by default.
 */
package com.nw.nawa.voice.business.find.entity

import androidx.annotation.Keep

@Keep
data class FindConfigEntity(
    val showGameRank:Boolean = false,
    val showHighLightGift:Boolean = false,
    val skipGameRank:Boolean = false
)
