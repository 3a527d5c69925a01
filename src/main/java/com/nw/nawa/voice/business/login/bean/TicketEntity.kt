/*
 * Wraps a nullable list of Ticket values with account flags and an issue type.
 */
package com.nw.nawa.voice.business.login.bean

import androidx.annotation.Keep

@Keep
data class TicketEntity(
    val hasLogoff: Boolean,
    val isInviteCode: Int,
    val issue_type: String?,
    val tickets: List<Ticket>?
)
