/*
 * Field-free LiveEvent marker type; @Keep preserves it through code shrinking.
 */
package com.pridera.common;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventShowAppSettingDialog implements LiveEvent {
}
