/*
 * Empty token class carrying no data, distinguished by type; preserved by @Keep.
 */
package com.nw.nawa.voice.business.room.entity;

import androidx.annotation.Keep;

@Keep
public final class ScrollToBottomPayload {
}
