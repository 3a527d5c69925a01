/*
 * Field-less LiveEvent marker; the type is the signal, and @Keep preserves it.
 */
package com.nw.nawa.voice.business.room.fighter.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventReleaseFighter implements LiveEvent {
}
