/*
 * Empty token class carrying no data, matched by class; kept through @Keep.
 */
package com.nw.nawa.voice.business.room.room_share.entity;

import androidx.annotation.Keep;

@Keep
public final class PayloadSelectAll {
}
