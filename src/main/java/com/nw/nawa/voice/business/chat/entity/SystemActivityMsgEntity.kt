/*
 * Describes a system activity notice with picture, text, a localized text map and a jump target.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class SystemActivityMsgEntity(
    val picUrl: String?,
    val desc: String?,
    val descI18nMap: Map<String, String>?,
    val skipType: Int,
    val skipUri: String?
)
