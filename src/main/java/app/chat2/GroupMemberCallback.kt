/*
 * Two-argument callback for the group chat screen. Kind 0 receives the family member list and
 * keeps it in pendingItems. It stores the current user's member type in unreadCount, loads apply
 * info for types 1 and 2, then resets the input mode. Other kinds receive picked photos and send
 * the first one to the team as an image.
 */
package app.chat2

import groupchat.GroupChatFragment

import app.net.FamilyApi
import app.session.UserSession
import com.luck.picture.lib.manager.photo.PhotoBean
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity

class GroupMemberCallback(val owner: GroupChatFragment, val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?): Any {
        val ui = Unit
        val chat = owner
        return when (kind) {
            0 -> {
                val members = first as List<*>
                val pending = chat.pendingItems
                // Clearing first makes each delivery replace the stored list instead of adding to
                // it.
                pending.clear()
                pending.addAll(members as Collection<FamilyMemberEntity>)
                val me = pending.firstOrNull { member ->
                    member as FamilyMemberEntity
                    // The first entry whose uid is the logged-in user is taken; any later
                    // duplicate is ignored.
                    UserSession.isSelf(member.uid)
                } as FamilyMemberEntity?
                // No own entry in the list counts as member type 3
                val memberType = me?.memberType ?: 3
                chat.unreadCount = memberType
                // Example: type 2 requests apply info with GroupCallback kind 3, while type 3,
                // including the missing-entry default, requests nothing.
                if (memberType == 1 || memberType == 2) {
                    FamilyApi.loadApplyInfo(chat.viewLifecycleOwner, GroupCallback(chat, 3))
                }
                chat.resetInputMode()
                ui
            }
            else -> {
                val data = first as List<*>
                if (data.isNotEmpty()) {
                    // Only the first photo is sent, and an empty list shows no loading and sends
                    // nothing. GroupCallback kind 7 gets the result.
                    chat.showLoading(true)
                    ChatManager.sendImage(
                        chat.teamId,
                        SessionTypeEnum.Team,
                        (data[0] as PhotoBean).path,
                        GroupCallback(chat, 7)
                    )
                }
                ui
            }
        }
    }
}
