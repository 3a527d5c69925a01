/*
 * Data-less marker event whose type is the whole signal; @Keep preserves the class.
 */
package com.nw.nawa.voice.business.home.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventUpdateMine implements LiveEvent {
}
