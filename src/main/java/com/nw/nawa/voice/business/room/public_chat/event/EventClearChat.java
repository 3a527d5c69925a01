/*
 * Field-less LiveEvent marker recognised by type; @Keep guards against shrinking.
 */
package com.nw.nawa.voice.business.room.public_chat.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventClearChat implements LiveEvent {
}
