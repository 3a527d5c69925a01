/*
 * Wraps one NoticeMsgEntity as a LiveEvent for delivery through the event bus.
 */
package com.nw.nawa.voice.manager.socketio

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent
import com.nw.nawa.voice.business.notice_chat.entity.NoticeMsgEntity

@Keep
data class EventReceiveNoticeMsg(val msg: NoticeMsgEntity) : LiveEvent
