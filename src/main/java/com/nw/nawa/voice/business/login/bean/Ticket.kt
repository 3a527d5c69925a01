/*
 * Pairs a ticket string with its expiry value, both as nullable strings.
 */
package com.nw.nawa.voice.business.login.bean

import androidx.annotation.Keep

@Keep
data class Ticket(
    val expires_in: String?,
    val ticket: String?
)
