package app.chat2

import callback.ResultCallback
import com.nw.nawa.voice.business.chat.entity.ChatUIEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.room.entity.OptionEntity
import groupchat.GroupChatFragment

/**
 * Takes the option chosen in a family chat member's menu and runs it on [fragment]: the option id
 * (1 profile, 2 mute member, 3 remove from family, 4 mute all) is the member action code, for the
 * sender of [item]. [mode] tells which menu was shown (0 four options, 1 two, 2 one).
 */
class MemberOptionHandler(
    val fragment: GroupChatFragment,
    val item: ChatUIEntity,
    val member: FamilyMemberEntity,
    val mode: Int,
) : ResultCallback {
    override fun invoke(selected: Any?): Any? {
        val option = selected as? OptionEntity ?: return null
        fragment.onMemberAction(option.optionId, item.sendUserId, member)
        return null
    }
}
