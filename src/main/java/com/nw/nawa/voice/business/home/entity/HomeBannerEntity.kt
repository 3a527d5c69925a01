/*
 * Banner picture plus jump kind and target, both strings nullable.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class HomeBannerEntity(
    val bannerPic: String?,
    val skipType: Int,
    val skipUri: String?,
)
