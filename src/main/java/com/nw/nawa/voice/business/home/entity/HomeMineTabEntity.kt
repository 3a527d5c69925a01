/*
 * Pairs a tab id with its display name; the companion defines three id values.
 */
package com.nw.nawa.voice.business.home.entity

import androidx.annotation.Keep

@Keep
data class HomeMineTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        //已关注
        const val TAB_FOLLOWED: Int = 0

        //最近
        const val TAB_RECENT: Int = 1

        //已加入
        const val TAB_JOIN: Int = 2
    }
}
