/*
 * Field-less LiveEvent marker; only its type carries the signal, and @Keep preserves it.
 */
package com.nw.nawa.voice.business.apprank.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventRegionIdChange implements LiveEvent {
}
