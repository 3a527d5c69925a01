/*
 * Describes one banner image and where a tap on it leads.
 */
package com.nw.nawa.voice.business.find.entity

import androidx.annotation.Keep

@Keep
data class PlatformActivityEntity(
    val bannerPic: String = "",
    val skipType: Int = 0,
    val skipUri: String = ""
)
