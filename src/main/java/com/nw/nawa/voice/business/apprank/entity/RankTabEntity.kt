/*
 * A tab id and label; the companion constants give the wealth, charm and room ids, 0 to 2.
 */
package com.nw.nawa.voice.business.apprank.entity

import androidx.annotation.Keep

@Keep
data class RankTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        const val TAB_WEALTH = 0
        const val TAB_CHARM = 1
        const val TAB_ROOM  = 2
    }
}
