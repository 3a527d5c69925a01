/*
 * Carries a single integer type value as a LiveEvent for LiveEventBus.
 */
package com.pridera.other.nimkit

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventYXLogUpload(
    val type: Int,
) : LiveEvent
