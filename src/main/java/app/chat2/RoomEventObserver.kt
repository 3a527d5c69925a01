/*
 * Handles app events for the group chat page, with type picking the event class that t is cast to.
 * New messages for this team become chat rows, a reconnect can start the first history load, a
 * mute change rechecks sending, and member changes for this team schedule the page's scroll task.
 */
package app.chat2

import groupchat.GroupChatFragment

import androidx.lifecycle.Observer
import com.pridera.other.nimkit.EventYXMemberChange
import com.pridera.other.nimkit.EventYXReceiveMsg
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.global.EventNetWorkChange
import com.nw.nawa.voice.manager.socketio.EventFamilyMuteChange
import app.session.UserSession

internal class RoomEventObserver(
    private val page: GroupChatFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val message = t as EventYXReceiveMsg
                if (message.msg!!.getMsgType() !== MsgTypeEnum.notification) {
                    if (message.msg!!.getSessionId() == page.teamId) {
                        // Own messages are shown only when the sender account equals the current
                        // uid; messages from others need only be non-blank.
                        if (message.isSendByMe) {
                            if (message.msg!!.getFromAccount() == UserSession.getUid().toString()) {
                                if (!ChatManager.isBlank(message.msg)) {
                                    val record = ChatManager.toChatUIEntity(message.msg!!)
                                    page.chatAdapter.add(record)
                                    page.scrollToBottom()
                                }
                            }
                        } else {
                            if (!ChatManager.isBlank(message.msg)) {
                                val record = ChatManager.toChatUIEntity(message.msg!!)
                                page.chatAdapter.add(record)
                                page.scrollToBottom()
                            }
                        }
                    }
                }
            }

            1 -> {
                val event = t as EventNetWorkChange
                // A lastMsgTime of 0 means no history has been loaded yet, so only then does a
                // reconnect load it; the result goes to type 0, which replaces the list.
                if (event.isConnect && ChatManager.lastMsgTime.get() == 0L) {
                    ChatManager.loadHistory(
                        true,
                        page.teamId,
                        SessionTypeEnum.Team,
                        ItemClickListener(page, 0)
                    )
                }
            }

            2 -> {
                t as EventFamilyMuteChange
                page.checkSendMsg()
            }

            else -> {
                val changedData = t as EventYXMemberChange
                if (changedData.data!!.getTid() == page.teamId) {
                    // Cancelling before reposting with a 100 delay means a burst of member changes
                    // runs scrollListener only once.
                    page.resourceHolder.cancel(page.scrollListener)
                    page.resourceHolder.postDelayed(page.scrollListener, 100)
                }
            }
        }
    }
}
