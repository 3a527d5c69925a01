/*
 * Carries a follow event's user id, plus nullable nickname and avatar.
 */
package com.nw.nawa.voice.business.chat.entity

import androidx.annotation.Keep

@Keep
data class FollowMsgEntity(
    val nick: String?,
    val uid: Int,
    val avatar: String?
)
