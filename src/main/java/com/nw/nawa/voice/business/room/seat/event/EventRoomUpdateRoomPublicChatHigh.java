/*
 * Empty LiveEvent marker identified only by class; @Keep keeps it from removal.
 */
package com.nw.nawa.voice.business.room.seat.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventRoomUpdateRoomPublicChatHigh implements LiveEvent {
}
