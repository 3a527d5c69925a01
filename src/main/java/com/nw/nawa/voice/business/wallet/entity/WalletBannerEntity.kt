/*
 * Holds the single nullable pic string for one wallet banner entry.
 */
package com.nw.nawa.voice.business.wallet.entity

import androidx.annotation.Keep

@Keep
data class WalletBannerEntity(val pic: String?)
