/*
 * Field-free LiveEvent marker type, preserved through code shrinking by @Keep.
 */
package com.pridera.other.nimkit;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventYXKickOff implements LiveEvent {
}
