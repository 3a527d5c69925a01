/*
 * Carries one NIM TeamMember as a LiveEvent payload for LiveEventBus subscribers.
 */
package com.pridera.other.nimkit

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.netease.nimlib.sdk.team.model.TeamMember

@Keep
data class EventYXMemberChange(val data: TeamMember) : LiveEvent
