/*
 * Loads older messages for the one-to-one chat when the list comes to rest at its top.
 */
package app.chat2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatBinding
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class ChatScrollListener(val owner: ChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val chat = owner
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so nothing is requested while a drag or fling
        // is still moving.
        if (newState == 0) {
            val b = chat.binding as ChatBinding?
            // Reached the top while idle: load older history
            if (b != null && !b.messageList.canScrollVertically(-1) && ChatManager.hasMoreHistory && !ChatManager.isLoadingHistory.get()) {
                ChatManager.insertTargetIntoMessageList(
                    false,
                    chat.userId.toString(),
                    SessionTypeEnum.P2P,
                    ChatCallback(chat, 4)
                )
            }
        }
    }
}
