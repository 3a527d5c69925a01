package app.chat2

import app.util.ToastUtils
import groupchat.GroupChatFragment
import com.nw.nawa.voice.R

/**
 * Results of the family group chat's requests, by kind: 10 a voice message was sent, 8 a member's
 * mute was changed (both hand a Boolean, after the page showed its loading).
 */
class RoomUpdateHandler(val owner: GroupChatFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val chat = owner
        chat.dismissLoading()
        val ok = data as? Boolean ?: false
        when (kind) {
            10 -> if (ok) chat.scrollToBottom() else ToastUtils.show(R.string.chat_send_voice_failed)
            else -> Unit
        }
    }
}
