/*
 * Empty LiveEvent marker class, kept by @Keep through code shrinking.
 */
package com.pridera.other.agora;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventPlayFinished implements LiveEvent {
}
