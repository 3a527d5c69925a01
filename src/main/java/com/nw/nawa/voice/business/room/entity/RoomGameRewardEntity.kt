/*
 * Carries one game reward entry; text fields are nullable but default to an empty string, while
 * both ids default to zero.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class RoomGameRewardEntity(
    val gameIcon: String? = "",
    val avatar: String? = "",
    val gameId: String? = "",
    val gold: String? = "",
    val appNoStr: String? = "",
    val nick: String? = "",
    val roomUid: Int = 0,
    val uid: Int = 0,
)
