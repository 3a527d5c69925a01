/*
 * Stateless LiveEvent type with no members; @Keep preserves it under shrinking.
 */
package com.nw.nawa.voice.global;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventUpdateProfile implements LiveEvent {
}
