/*
 * Carries a NIM IMMessageImpl together with the caller-supplied isSendByMe flag as one LiveEvent.
 */
package com.pridera.other.nimkit

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.netease.nimlib.session.IMMessageImpl

@Keep
data class EventYXReceiveMsg(
    val isSendByMe:Boolean,
    val msg: IMMessageImpl
    ) : LiveEvent
