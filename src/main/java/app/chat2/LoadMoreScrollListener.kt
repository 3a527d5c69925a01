/*
 * Loads older team history when the user stops scrolling at the top of the chat list, and feeds
 * the result to ItemClickListener type 9.
 */
package app.chat2

import groupchat.GroupChatFragment

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChatInputBinding
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

internal class LoadMoreScrollListener(private val page: GroupChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val binding = page.binding as ChatInputBinding?
            binding ?: return
            // Scrolled to the top: load older history if more is available
            if (!binding.recyclerView.canScrollVertically(-1)) {
                // hasMore and the isLoading flag keep a second idle event at the top from starting
                // a duplicate request or asking past the last page.
                if (ChatManager.hasMore && !ChatManager.isLoading.get()) {
                    ChatManager.loadHistory(
                        false,
                        page.teamId,
                        SessionTypeEnum.Team,
                        ItemClickListener(page, 9)
                    )
                }
            }
        }
    }
}
