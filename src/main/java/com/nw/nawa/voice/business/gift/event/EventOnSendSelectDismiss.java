/*
 * Field-less LiveEvent type used purely as a signal; @Keep guards it from removal.
 */
package com.nw.nawa.voice.business.gift.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventOnSendSelectDismiss implements LiveEvent {
}
