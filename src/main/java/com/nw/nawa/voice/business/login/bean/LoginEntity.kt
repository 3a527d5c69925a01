/*
 * Holds tokens, a ticket, a numeric uid and a set-password flag; every string may be null.
 */
package com.nw.nawa.voice.business.login.bean

import androidx.annotation.Keep

@Keep
data class LoginEntity(
    val access_token: String?,
    val netEaseToken: String?,
    val refresh_token: String?,
    val token_type: String?,
    val uid: Int,
    val ticket: String?,
    val showSetPwdOption: Boolean
)
