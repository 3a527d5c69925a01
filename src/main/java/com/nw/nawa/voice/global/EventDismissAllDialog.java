package com.nw.nawa.voice.global;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * 关闭所有弹窗
 */
@Keep
public final class EventDismissAllDialog implements LiveEvent {
}
