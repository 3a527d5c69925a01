/*
 * Carries an invitation onto a mic seat: room, invited user, operating user and seat position.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RoomInviteUpMic(val roomUid: Int,val inviteUid: Int,val optUid: Int,val position: Int)
