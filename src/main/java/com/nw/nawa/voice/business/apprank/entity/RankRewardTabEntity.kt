/*
 * A tab id and label; the companion constants give the reward (0) and rule (1) ids.
 */
package com.nw.nawa.voice.business.apprank.entity

import androidx.annotation.Keep

@Keep
data class RankRewardTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        const val TAB_REWARD = 0
        const val TAB_RULE = 1
    }
}
