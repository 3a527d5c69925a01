/*
 * Pairs a bill tab id with its label.
 */
package com.nw.nawa.voice.business.bill.entity

import androidx.annotation.Keep

@Keep
data class BillTabEntity(
    val tabId: Int,
    val tabName: String
){
    companion object{
        /**
         * These ids start at 1, unlike the ranking tab ids, which start at 0.
         */
        const val TAB_COIN = 1
        const val TAB_DIAMOND = 2
        const val TAB_COIN_INCOME = 3
    }
}
