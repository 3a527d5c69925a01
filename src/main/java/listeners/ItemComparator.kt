package listeners

import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity

/**
 * The list orders, one per kind (the caller passes the kind):
 * 2: notice rows, oldest first (by send time), so the newest sits at the bottom of the chat.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        2 -> (a as NoticeChatUIEntity).sendTime.compareTo((b as NoticeChatUIEntity).sendTime)
        else -> throw IllegalStateException("ItemComparator: no order of kind $kind")
    }
}
