/*
 * Event telling listeners to leave the room, with a reason code and a message to toast.
 */
package com.nw.nawa.voice.business.room.event

import androidx.annotation.Keep
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class EventLeaveRoom(val leaveType: Int, val toastMsg: String) : LiveEvent {
    /**
     * Reason codes for leaveType run from 1 to 5, and each constant names one cause.
     */
    companion object {
        // 添加到黑名单
        const val LEAVE_BY_ADD_BLACK = 1

        /**
         * 被踢出房间
         */
        const val LEAVE_BY_KICK_OUT_ROOM = 2

        /**
         * socket 断开连接
         */
        const val LEAVE_BY_SOCKET_DISCONNECT = 3

        /**
         * socket 连接失败
         */
        const val LEAVE_BY_SOCKET_CONNECT_ERROR = 4

        /**
         * 更新版本
         */
        const val LEAVE_BY_UPDATE_VERSION = 5
    }
}
