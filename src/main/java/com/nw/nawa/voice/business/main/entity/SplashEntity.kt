/*
 * Describes a splash screen: an optional background image, plus a skip type and an optional target
 * URI.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class SplashEntity(
    val bannerPic: String?, // 背景图片
    val skipType: Int,
    val skipUri: String?,
)
