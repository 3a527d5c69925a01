package app.main

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService

/**
 * Follow-ups of the main page's message badge. Kinds 0 (after the notice list) and 2 (after a
 * conversation change) run on the main thread and show the badge. Kind 1 is the background half of
 * a conversation change: the unread recount, which reads the IM's total unread count.
 */
class MsgBadgeTask(private val fragment: MainFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) fragment.unreadCount = NIMClient.getService(MsgService::class.java).totalUnreadCount
        else fragment.updateMsgBadge()
    }
}
