/*
 * Pairs a medal tab id with its name; here TAB_HONOR is 1, not 0.
 */
package com.nw.nawa.voice.business.medal.entity

import androidx.annotation.Keep

@Keep
data class MedalTabEntity(
    val tabId:Int,
    val tabName:String
){
    companion object {
        const val TAB_RANK = 0
        const val TAB_HONOR = 1
        const val TAB_MINE = 2
    }
}
