/*
 * Pairs a tab id with its name; the companion defines three id constants, numbered 0 to 2.
 */
package com.nw.nawa.voice.business.wallet.entity

import androidx.annotation.Keep

@Keep
data class WalletTabEntity(val tabId: Int, val tabName: String) {
    companion object {
        const val TAB_COIN = 0
        const val TAB_DIAMOND = 1
        const val TAB_INCOME = 2
    }
}
