/*
 * Immutable record of a seat move: acting and target uid, old and new position, plus nullable user
 * details and a string-keyed relation map.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.seat.entity.RoomMicRelationEntity

@Keep
data class RoomUpMic(val roomUid: Int,
                     val operateUid: Int,
                     val targetUid: Int,
                     val oldPosition: Int,
                     val position: Int,
                     val charmValue: Int,
                     val hasAutoMuteMic: Int,
                     val micUserVo: UserInfoEntity?,
                     val relationData: Map<String, RoomMicRelationEntity>?)
