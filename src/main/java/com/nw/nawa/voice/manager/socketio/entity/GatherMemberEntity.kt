/*
 * Immutable pairing of room cover, title and room uid with a user uid.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class GatherMemberEntity(
    val frontCover: String? = "",
    val roomTitle: String? = "",
    val roomUid: Int = 0,
    val uid: Int = 0,

    )
