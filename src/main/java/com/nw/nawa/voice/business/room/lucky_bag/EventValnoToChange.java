/*
 * Empty LiveEvent class matched only by type; @Keep keeps it through shrinking.
 */
package com.nw.nawa.voice.business.room.lucky_bag;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventValnoToChange implements LiveEvent {
}
