/*
 * Empty token class that carries meaning only through its type; @Keep keeps it.
 */
package com.nw.nawa.voice.business.room.room_content.entity;

import androidx.annotation.Keep;

@Keep
public final class PayloadRoomSocketReconnect {
}
