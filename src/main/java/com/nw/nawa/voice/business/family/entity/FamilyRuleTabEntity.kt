/*
 * Pairs a rule tab id with its name; the companion constants give the leader and member ids.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyRuleTabEntity(
    val tabId: Int,
    val tabName: String,
) {
    companion object {
        /** 家族长规则 */
        const val TAB_LEADER = 0

        /** 家族成员规则 */
        const val TAB_MEMBER = 1
    }
}
