package app.message

import com.chad.library.adapter4.BaseQuickAdapter
import com.nw.nawa.voice.business.message.entity.MessageUIEntity

/**
 * The recent sessions a page lists ([getMessageAdapter]) and whom it tells when a family's chat
 * is asked for ([listener]).
 */
class MessageUIEntityHolder(
    private val adapter: BaseQuickAdapter<MessageUIEntity, *>,
    @JvmField val listener: FamilyListener
) {
    fun getMessageAdapter(): BaseQuickAdapter<MessageUIEntity, *> = adapter

    /** Opens the chat of the family [familyId]. */
    fun interface FamilyListener {
        fun onFamilyClick(familyId: Int)
    }
}
