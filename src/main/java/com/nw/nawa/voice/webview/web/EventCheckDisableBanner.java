/*
 * LiveEvent marker with no state; @Keep keeps it from code shrinking.
 */
package com.nw.nawa.voice.webview.web;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventCheckDisableBanner implements LiveEvent {
}
