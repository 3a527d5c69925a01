/*
 * Empty LiveEvent type acting purely as a signal; @Keep prevents stripping or renaming.
 */
package com.nw.nawa.voice.business.room.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventCombHide implements LiveEvent {
}
