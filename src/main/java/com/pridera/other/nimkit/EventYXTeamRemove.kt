/*
 * Carries a single NIM Team as a LiveEvent for LiveEventBus subscribers.
 */
package com.pridera.other.nimkit

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.netease.nimlib.sdk.team.model.Team

@Keep
data class EventYXTeamRemove(val data: Team) : LiveEvent
