/*
 * Pushes a result into the message list as a partial update of adapter item 1. Kind 0 casts the
 * result to Boolean and sends it as PayloadCheckHasApply. Any other kind casts it to a list and
 * keeps only its MessageUIEntity elements.
 */
package app.chat

import com.nw.nawa.voice.business.message.entity.PayloadCheckHasApply
import com.nw.nawa.voice.business.message.entity.PayloadRefreshMsgChat

class ApplyNotifier(
    @JvmField val fragment: MessageFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it: Boolean = p1 as Boolean
                fragment.adapter.notifyItemChanged(1, PayloadCheckHasApply(it))
            }
            else -> {
                val it: List<*> = p1 as List<*>
                fragment.adapter.notifyItemChanged(1, PayloadRefreshMsgChat(it.filterIsInstance<com.nw.nawa.voice.business.message.entity.MessageUIEntity>()))
            }
        }
    }

}
