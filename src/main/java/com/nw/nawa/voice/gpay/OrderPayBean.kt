/*
 * Order payment data holding only a nullable record id.
 */
package com.nw.nawa.voice.gpay

import androidx.annotation.Keep

@Keep
data class OrderPayBean(val recordId: String?)
