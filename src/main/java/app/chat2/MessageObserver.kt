/*
 * Observes events for the one-to-one chat screen. Kind 0 takes incoming message events and drops
 * notifications and other sessions. It appends non-blank messages from this conversation to the
 * list, passes each to forwardGiftMessage and scrolls down. Other kinds react to network changes
 * by fetching the peer's profile when lastLoadTime is still 0.
 */
package app.chat2

import androidx.lifecycle.Observer
import app.session.UserSession
import com.pridera.other.nimkit.EventYXReceiveMsg
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.nw.nawa.voice.global.EventNetWorkChange

class MessageObserver(val owner: ChatFragment, val kind: Int) : Observer<Any> {
    override fun onChanged(event: Any) {
        val chat = owner
        when (kind) {
            0 -> {
                val msgEvent = event as EventYXReceiveMsg
                // Branches are checked in order, so notifications and other sessions are dropped
                // before the sender is looked at.
                when {
                    msgEvent.msg.msgType == MsgTypeEnum.notification -> Unit
                    msgEvent.msg.sessionId != chat.userId.toString() -> Unit
                    msgEvent.isSendByMe -> {
                        // A message flagged as sent by me is shown only when its fromAccount
                        // really is the logged-in uid.
                        val fromMe = msgEvent.msg.fromAccount == UserSession.getUid().toString()
                        if (fromMe) {
                            // Messages ChatManager.isBlank accepts are skipped, so they add no
                            // row.
                            if (!ChatManager.isBlank(msgEvent.msg)) {
                                val uiMsg = ChatManager.toChatUIEntity(msgEvent.msg)
                                chat.chatAdapter.add(uiMsg)
                                chat.forwardGiftMessage(uiMsg)
                                chat.scrollToBottom()
                            }
                        }
                    }
                    else -> {
                        // Messages not sent by me are shown only when they come from this screen's
                        // peer.
                        val fromUser = msgEvent.msg.fromAccount == chat.userId.toString()
                        if (fromUser) {
                            if (!ChatManager.isBlank(msgEvent.msg)) {
                                val uiMsg = ChatManager.toChatUIEntity(msgEvent.msg)
                                chat.chatAdapter.add(uiMsg)
                                chat.forwardGiftMessage(uiMsg)
                                chat.scrollToBottom()
                            }
                        }
                    }
                }
            }
            else -> {
                val netEvent = event as EventNetWorkChange
                // Example: a reconnect with lastLoadTime 0 fetches the profile, a reconnect with
                // any nonzero value does nothing, and a disconnect never fetches.
                if (netEvent.isConnect && ChatManager.lastLoadTime.get() == 0L) {
                    // ChatCallback kind 0 then fills the header and requests the message list.
                    UserSession.fetchUserInfo(chat.viewLifecycleOwner, chat.userId, 1, ChatCallback(chat, 0))
                }
            }
        }
    }
}
