/*
 * Forwards the option the user picked in a member menu to the page's onMemberAction, together with
 * the message sender's id and the member record.
 */
package app.chat2

import groupchat.GroupChatFragment

import callback.ResultCallback
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity

internal class MemberOptionCallback(
    private val page: GroupChatFragment,
    private val chatEntity: ChatUIEntity,
    private val memberEntity: FamilyMemberEntity,
    private val type: Int
) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        val data = p1 as OptionEntity
        // Each value of type leads to the same call, so the option id alone decides the action.
        when (type) {
            0 -> page.onMemberAction(data.optionId, chatEntity.sendUserId, memberEntity)
            1 -> page.onMemberAction(data.optionId, chatEntity.sendUserId, memberEntity)
            else -> page.onMemberAction(data.optionId, chatEntity.sendUserId, memberEntity)
        }
        return Unit
    }
}
