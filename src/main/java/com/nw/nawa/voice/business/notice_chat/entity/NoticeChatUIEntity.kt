/*
 * Describes one notice chat list row: a time row or a notice row carrying its message.
 */
package com.nw.nawa.voice.business.notice_chat.entity

import androidx.annotation.Keep

@Keep
data class NoticeChatUIEntity(
    var uiType: Int = UI_TYPE_TIME,
    var noticeType: Int = 0,
    var sendTime: Long = System.currentTimeMillis(),
    var noticeMsg: NoticeMsgEntity? = null
) {
    companion object {
        /**
         * uiType values; a new entity defaults to a time row.
         */
        const val UI_TYPE_TIME = 1
        const val UI_TYPE_NOTICE = 2

        const val NOTICE_TYPE_HONOR = 1
        const val NOTICE_TYPE_NOTICE = 2
        const val NOTICE_TYPE_ACTIVITY = 3
    }
}
