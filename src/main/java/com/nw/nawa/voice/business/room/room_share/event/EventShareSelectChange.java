/*
 * LiveEvent marker with no fields; its type is the signal, preserved by @Keep.
 */
package com.nw.nawa.voice.business.room.room_share.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventShareSelectChange implements LiveEvent {
}
