/*
 * Carries a whole list of NIM Team objects in one LiveEvent.
 */
package com.pridera.other.nimkit

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.netease.nimlib.sdk.team.model.Team

@Keep
data class EventYXTeamChange(val data: List<Team>) : LiveEvent
