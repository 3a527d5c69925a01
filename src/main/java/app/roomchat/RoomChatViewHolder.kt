package app.roomchat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.R

/**
 * One room chat row: the avatar, nick and member level above the content frame that each message
 * kind fills (RoomChatItemBinder binds the top part, its subclasses the content).
 */
class RoomChatViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.room_chat_row, parent, false)
) {
    val viewBinding = Views(itemView)

    /**
     * The row's views under the names RoomChatItemBinder reads: chatBubble the row, guard the
     * avatar, flag the nick, binding the member level icon, queue the content frame.
     */
    class Views(root: View) {
        @JvmField val chatBubble: View = root
        @JvmField val guard: View = root.requireViewById(R.id.retryButton)
        @JvmField val flag: View = root.requireViewById(R.id.tv_nick)
        @JvmField val binding: View = root.requireViewById(R.id.iv_member_level)
        @JvmField val queue: View = root.requireViewById(R.id.fl_content)
    }
}
