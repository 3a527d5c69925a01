/*
 * Carries one NIM RecentContact as a LiveEvent payload for LiveEventBus subscribers.
 */
package com.pridera.other.nimkit

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.netease.nimlib.sdk.msg.model.RecentContact

@Keep
data class EventYXConversationChange(val recentContact: RecentContact) : LiveEvent
