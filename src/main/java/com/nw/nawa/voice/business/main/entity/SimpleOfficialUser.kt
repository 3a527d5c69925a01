/*
 * A uid and a notice type for one official user, each defaulting to 0.
 */
package com.nw.nawa.voice.business.main.entity

import androidx.annotation.Keep

@Keep
data class SimpleOfficialUser(
    val uid: Int = 0,
    val noticeType: Int = 0
)
