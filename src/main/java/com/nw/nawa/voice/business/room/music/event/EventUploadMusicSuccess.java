/*
 * Empty LiveEvent whose class alone is the message; kept by @Keep.
 */
package com.nw.nawa.voice.business.room.music.event;

import androidx.annotation.Keep;

import com.jeremyliao.liveeventbus.core.LiveEvent;

@Keep
public final class EventUploadMusicSuccess implements LiveEvent {
}
