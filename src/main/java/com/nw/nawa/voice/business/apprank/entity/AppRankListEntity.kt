/*
 * Ranked rows plus a skipUrl, which has no default and must always be passed.
 */
package com.nw.nawa.voice.business.apprank.entity

import androidx.annotation.Keep

@Keep
data class AppRankListEntity(
    val rankVoList: List<AppRankEntity>? = null,
    val skipUrl: String?
)
