package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

/**
 * Kept unshrunk so the field names keep matching their payload keys.
 */
@Keep
data class RoomKickOutRoom(val targetUid: Int,val operateUid: Int)
