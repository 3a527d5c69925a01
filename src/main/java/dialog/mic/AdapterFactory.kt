package dialog.mic

import adapter.GroupChatAdapter
import app.chat2.ChatManager
import app.list.EmojiAdapter
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity

/**
 * Makers of lazily made values and small callbacks, by kind (the number each caller passes):
 * 21: the group chat's message adapter; 22: its emoji adapter; 23: its list of chat rows;
 * 24: takes the family's admin list (a List) into ChatManager.familyManagers.
 * The kinds of other screens go into the same switches.
 */
class AdapterFactory(private val kind: Int) : () -> Any?, (Any?) -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> GroupChatAdapter()
        22 -> EmojiAdapter()
        23 -> ArrayList<ChatUIEntity>()
        else -> throw IllegalStateException("AdapterFactory: kind $kind makes nothing")
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            24 -> ChatManager.familyManagers = (value as List<*>?) ?: emptyList<Any?>()
            else -> throw IllegalStateException("AdapterFactory: kind $kind takes no value")
        }
        return Unit
    }
}
