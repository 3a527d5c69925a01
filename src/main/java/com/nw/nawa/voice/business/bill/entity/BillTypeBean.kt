/*
 * Describes one bill type, with separate flags and nullable labels for its expense and income
 * sides.
 */
package com.nw.nawa.voice.business.bill.entity

import androidx.annotation.Keep

@Keep
data class BillTypeBean(
    val billType: Int,
    val billTypeName: String?,
    val expense: Boolean,
    val expenseName: String?,
    val income: Boolean,
    val incomeName: String?
)
