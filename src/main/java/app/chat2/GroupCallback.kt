package app.chat2

import app.util.ToastUtils
import groupchat.GroupChatFragment
import com.nw.nawa.voice.R

/**
 * The family group chat's results, by kind (the group side of ChatCallback): 4 a text was sent,
 * 7 an image was sent (both hand a Boolean), 3 the family's apply info arrived (true when an
 * apply waits).
 */
class GroupCallback(val owner: GroupChatFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val chat = owner
        when (kind) {
            4 -> {
                if (data as Boolean) {
                    chat.draftText = ""
                    chat.binding?.etInput?.setText("")
                    chat.scrollToBottom()
                } else {
                    ToastUtils.show(R.string.chat_send_text_failed)
                }
            }
            7 -> {
                chat.dismissLoading()
                if (data as Boolean) chat.scrollToBottom() else ToastUtils.show(R.string.chat_send_image_failed)
            }
            3 -> {
                val waiting = data as? Boolean ?: false
                chat.binding?.tvTipNewApply?.visibility = if (waiting) android.view.View.VISIBLE else android.view.View.GONE
            }
            else -> Unit
        }
    }
}
