/*
 * Pairs a user id with an integer gift value.
 */
package com.nw.nawa.voice.manager.socketio.entity

import androidx.annotation.Keep

@Keep
data class RoomSeatCharmEntity(val uid: Int, val giftValue: Int)
