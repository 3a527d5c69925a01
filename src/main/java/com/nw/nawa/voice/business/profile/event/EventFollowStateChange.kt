package com.nw.nawa.voice.business.profile.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 关注状态发生改变
 */
@Keep
data class EventFollowStateChange(val targetUid: Int, val isFollow: Boolean) : LiveEvent
