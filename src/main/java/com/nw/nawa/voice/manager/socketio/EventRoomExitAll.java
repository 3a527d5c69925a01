/*
 * Empty LiveEvent marker carrying no data; @Keep keeps it through shrinking.
 */
package com.nw.nawa.voice.manager.socketio;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventRoomExitAll implements LiveEvent {
}
