package app.action

import app.room.chat.RoomChatPanel
import app.room.chat3.RoomChatTabDelegate

/**
 * R8's merged Runnable of the room chat; actionId picks the work: 7 sends the room chat panel's
 * queued messages to its tabs (RoomChatPanel.flushRunnable); 17 scrolls a chat tab's list to its
 * newest row (RoomChatTabDelegate.scrollTask, posted 150 ms after the last request).
 */
class ActionRunnable(val actionId: Int, val owner: Any) : Runnable {

    override fun run() {
        when (actionId) {
            7 -> (owner as RoomChatPanel).flushPendingMessages()
            else -> {
                val list = (owner as RoomChatTabDelegate).recyclerView ?: return
                val count = list.adapter?.itemCount ?: 0
                if (count > 0) list.scrollToPosition(count - 1)
            }
        }
    }
}
