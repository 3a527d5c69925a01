/*
 * Holds a shared anniversary message as a nullable picture URL and target URI.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class ShareAnniversaryMsgEntity(
    val picUrl: String?,
    val skipUri: String?
)
