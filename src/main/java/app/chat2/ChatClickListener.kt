/*
 * Click handler for the one-to-one chat screen: kind 0 calls onResumed on the fragment. Kind 1
 * checks the send_gift permission, and kind 2 or any other checks send_pic. These hand over
 * ChatAction kind 1 (gift panel) or kind 2 (album) to run afterwards.
 */
package app.chat2

import android.view.View

class ChatClickListener(val owner: ChatFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val chat = owner
        when (kind) {
            1 -> ChatManager.checkSendPermission(
                chat.viewLifecycleOwner,
                "send_gift",
                chat.userId,
                "",
                ChatAction(chat, 1)
            )
            0 -> chat.onResumed()
            else -> ChatManager.checkSendPermission(
                chat.viewLifecycleOwner,
                "send_pic",
                chat.userId,
                "",
                ChatAction(chat, 2)
            )
        }
    }
}
