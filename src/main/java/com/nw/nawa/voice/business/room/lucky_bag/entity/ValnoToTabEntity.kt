package com.nw.nawa.voice.business.room.lucky_bag.entity

import androidx.annotation.Keep

@Keep
data class ValnoToTabEntity(
    val tabId: Int,
    val tabName: String
) {
    companion object {
        /**
         * Same numbering as ValnoToResult.type: 0 for coins, 1 for gifts.
         */
        const val PAGE_COIN = 0
        const val PAGE_GIFT = 1
    }
}
