package com.pridera.gpay

import androidx.annotation.Keep

/**
 * A copy of one Google Play purchase, kept (as JSON) among the pending orders until the server has
 * confirmed it. gpOrderId is "" when the store gave no order id.
 */
@Keep
data class CopyPurchase(
    val gpOrderId: String,
    val purchaseToken: String?,
    val purchaseState: Int,
    val originalJson: String?,
    val signature: String?,
    val products: List<String>?,
    val obfuscatedProfileId: String?,
    val isAcknowledged: Boolean
)
