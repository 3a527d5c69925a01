/*
 * Holds a mall page tab as an integer id and display name, with ids 0 through 3 predefined.
 */
package com.nw.nawa.voice.business.mall.entity

import androidx.annotation.Keep

@Keep
data class MallPageTabEntity(val tabId: Int, val tabName: String) {
    companion object {
        const val TAB_SHOP = 0
        const val TAB_ACTIVITY = 1
        const val TAB_LEVEL = 2
        const val TAB_VIP = 3
    }
}
