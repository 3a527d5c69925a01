/*
 * Live event bus message whose type constant picks which red dot to update: fans, visitors or
 * likes.
 */
package com.nw.nawa.voice.business.profile.event

import androidx.annotation.Keep

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 更新红点状态
 */
@Keep
data class EventUpdateRepointStatus(val type: Int) : LiveEvent {
    companion object {
        const val TYPE_FANS = 1//粉丝
        const val TYPE_VISITOR = 2//访客
        const val TYPE_LIKE = 3//喜欢
    }
}
