/*
 * LiveEvent marker with no fields; @Keep stops shrinking from removing it.
 */
package com.pridera.other.agora;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventRenewToken implements LiveEvent {
}
