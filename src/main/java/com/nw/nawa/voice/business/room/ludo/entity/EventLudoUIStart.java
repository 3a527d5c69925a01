/*
 * LiveEvent marker with no fields, identified by type; @Keep preserves the name.
 */
package com.nw.nawa.voice.business.room.ludo.entity;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventLudoUIStart implements LiveEvent {
}
