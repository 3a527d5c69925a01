/*
 * Payment data pairing order id, pay-items order id and product id.
 */
package com.nw.nawa.voice.gpay

import androidx.annotation.Keep

@Keep
data class PaymentBean(val order_id: String?,
                       val pay_items_order_id: String?,
                       val product_id: String?)
