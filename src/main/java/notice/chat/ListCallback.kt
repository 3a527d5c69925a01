/*
 * Takes a page of notice entities delivered as a ResultCallback, adds time dividers to it and
 * hands it to the fragment's adapter. Type 0 replaces the whole list and scrolls to the bottom.
 * Any other type inserts the page at position 0, above the items already shown.
 */
package notice.chat

import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity
import app.util.pair.UnitValue
import callback.ResultCallback

class ListCallback(private val fragment: NoticeChatFragment, private val type: Int) : ResultCallback {
    override fun invoke(p1: Any?): Any {
        // This unchecked cast assumes that the caller always passes a list of NoticeChatUIEntity,
        // which is what NoticeResponseHandler type 1 delivers.
        val p = p1 as MutableList<NoticeChatUIEntity>
        when (type) {
            0 -> {
                val mapped = NoticeChatFragment.addTimeDividers(p)
                fragment.adapter.submitList(mapped)
                fragment.scrollToBottom()
            }
            else -> {
                val mapped = NoticeChatFragment.addTimeDividers(p)
                fragment.adapter.addAll(0, mapped)
            }
        }
        return UnitValue.INSTANCE
    }
}
