/*
 * Wraps a list of room chat items in one payload object.
 */
package com.nw.nawa.voice.business.room.entity

import androidx.annotation.Keep

@Keep
data class MsgListPayload(val list: List<RoomChatItemUIEntity>)
