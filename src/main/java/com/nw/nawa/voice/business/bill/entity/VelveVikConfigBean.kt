/*
 * Bundles a nullable list of bill types with a day count.
 */
package com.nw.nawa.voice.business.bill.entity

import androidx.annotation.Keep

@Keep
data class VelveVikConfigBean(
    val billType: List<BillTypeBean>?,
    val days: Int
)
