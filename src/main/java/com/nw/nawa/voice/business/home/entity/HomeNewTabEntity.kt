/*
 * Holds one second-level tab's numeric id, display name and flag; the flag defaults to an empty
 * string.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

// 最新 二级tab
@Keep
data class HomeNewTabEntity(val tabId: Int, val tabName: String, val flag: String = "") {
    companion object {
        const val TAB_NEW = 0       // 最新
        const val TAB_COUNTRY = 1   // 国家
    }
}
