/*
 * Holds one ranking time tab as a numeric id paired with its label.
 */
package com.nw.nawa.voice.business.apprank.entity

import androidx.annotation.Keep

@Keep
data class RankTimeTabEntity(
    val tabId: Int,
    val tabName: String
){
    companion object{
        /**
         * Tab ids run from 0 for day through 2 for month.
         */
        const val TAB_DAY = 0
        const val TAB_WEEK = 1
        const val TAB_MONTH = 2
    }
}
