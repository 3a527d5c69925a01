/*
 * Runs when family details arrive: it copies the family's cover, title, ids and mute state onto
 * the first conversation whose contact id matches message, then hands the whole list to
 * ChatEventSupport.refresh together with the extra data.
 */
package app.chat

import androidx.lifecycle.LifecycleOwner
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.message.entity.MessageUIEntity

class FamilyInfoUpdater(
    @JvmField val contacts: ArrayList<MessageUIEntity>,
    @JvmField val owner: LifecycleOwner,
    @JvmField val list: ArrayList<MessageUIEntity>,
    @JvmField val callback: (Any?) -> Unit,
    @JvmField val message: MessageUIEntity
) : (FamilyEntity?) -> Unit {
    override fun invoke(it: FamilyEntity?) {
        val conversations: ArrayList<MessageUIEntity> = this.contacts
        val owner1: LifecycleOwner = this.owner
        val extraData: ArrayList<MessageUIEntity> = this.list
        val callback1: (Any?) -> Unit = this.callback
        val entity: FamilyEntity? = it
        // Only the first conversation with the same contact id is updated
        val item = conversations.firstOrNull { entry -> entry.stringContactId == message.stringContactId }
        if (item != null) {
            // A null entity still updates the match: avatar and name become null, both ids become
            // 0 and isMute becomes false. isMute is true only when msgNotifyStatus equals 1.
            item.avatar = entity?.frontCover
            item.name = entity?.familyTitle
            item.familyId = entity?.familyId ?: 0
            item.familyOwnerId = entity?.familyOwnerId ?: 0
            item.isMute = entity?.msgNotifyStatus == 1
        }
        // The refresh runs even when no conversation matched, so the callback always receives the
        // current list.
        ChatEventSupport.refresh(callback1, owner1, extraData, conversations)
    }
}
