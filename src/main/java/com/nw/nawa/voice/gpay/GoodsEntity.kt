/*
 * Product to buy, with a pay type taken from the companion constants.
 */
package com.nw.nawa.voice.gpay

import androidx.annotation.Keep

@Keep
data class GoodsEntity(val chargeProdId: String?,
                       val payType: Int) {

    companion object {
        /**
         * Zero marks a one-time purchase, one a subscription.
         */
        const val PAY_TYPE_IN_APP = 0
        const val PAY_TYPE_SUBS = 1
    }
}
