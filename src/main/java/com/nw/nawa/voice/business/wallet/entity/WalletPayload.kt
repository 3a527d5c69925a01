/*
 * Wraps an integer payloadType whose only defined value is TYPE_UPDATE_WALLET_INFO.
 */
package com.nw.nawa.voice.business.wallet.entity

import androidx.annotation.Keep

@Keep
data class WalletPayload(val payloadType: Int) {
    companion object {
        /**
         * 更新钱包信息
         */
        const val TYPE_UPDATE_WALLET_INFO = 1
    }
}
