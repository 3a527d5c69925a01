/*
 * Carries a system message's title, description, picture and web URLs, all nullable, plus keyed
 * translation maps.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class SystemMsgEntity(
    val desc: String?,
    val picUrl: String?,
    val title: String?,
    val webUrl: String?,
    val titleI18nMap: Map<String, String>?,
    val descI18nMap: Map<String, String>?,
)
