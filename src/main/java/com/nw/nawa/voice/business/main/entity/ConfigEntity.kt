/*
 * Holds configuration: official system-message users, an SVIP level cap defaulting to 5, and an
 * optional URL.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class ConfigEntity(
    val sysMsgUserList: List<SimpleOfficialUser>? = null,
    val svipMaxLevel: Int = 5,
    val prettyUrl: String? = null
) {
    companion object {
        const val TYPE_SYSTEM = 0
    }
}
