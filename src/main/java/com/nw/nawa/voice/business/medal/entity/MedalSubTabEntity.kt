/*
 * Pairs a medal sub-tab id with its display name; constants name ids 0 to 2.
 */
package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

@Keep
data class MedalSubTabEntity(
    val tabId: Int,
    val tabName: String,
){
    companion object{
        const val TAB_HONOR = 0
        const val TAB_ACTIVITY = 1
        const val TAB_TITLE = 2
    }

}
