/*
 * Pairs a family page tab id with its name; the companion constants give ids 0, 1 and 2.
 */
package com.nw.nawa.voice.business.family.entity

import androidx.annotation.Keep

@Keep
data class FamilyTabEntity(
    val tabId: Int,
    val tabName: String,
) {
    companion object {
        /** 成员页 */
        const val TAB_MEMBER = 0

        /** 成员房间页 */
        const val TAB_MEMBER_ROOM = 1

        /** 排行榜页 */
        const val TAB_RANK = 2
    }
}
