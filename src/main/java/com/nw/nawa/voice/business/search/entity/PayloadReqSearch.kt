/*
 * Request payload carrying one search string, which @Keep keeps from shrinking.
 */
package com.nw.nawa.voice.business.search.entity

import androidx.annotation.Keep

@Keep
data class PayloadReqSearch(
    val str: String
)
