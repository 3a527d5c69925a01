/*
 * Carries one NIM TeamMember as a LiveEvent, as a separate type from EventYXMemberChange.
 */
package com.pridera.other.nimkit

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.netease.nimlib.sdk.team.model.TeamMember

@Keep
data class EventYXMemberRemove(val data: TeamMember) : LiveEvent
