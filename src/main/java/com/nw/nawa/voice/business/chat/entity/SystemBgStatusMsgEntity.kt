/*
 * Holds a system background-status notice with nullable picture, text and localized text map.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class SystemBgStatusMsgEntity(
    val picUrl: String?,
    val desc: String?,
    val descI18nMap: Map<String, String>?
)
