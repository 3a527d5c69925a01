package com.netease.nimlib.n

import android.view.View
import app.adapter.BaseBindingAdapter
import app.family.ui.FamilyDetailFragment
import app.family.ui.FamilyKickMemberListFragment
import app.family.ui.FamilyListFragment
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.business.room.lucky_bag.entity.ValnoToHistoryEntity
import payload.ExpandPayload

/**
 * A list's item click, by kind (R8 merged these into one class; each kind's owner adds its branch
 * to the switch). Kind 23: the kick list, a tap selects or unselects the member, and the kick
 * button counts the selected ones.
 */
class k(@JvmField val kind: Int, @JvmField val target: Any?) : BaseBindingAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemClickListener<Any> {
    /**
     * The same clicks from a typed list (BaseQuickAdapter); kind 24: the family list; kind 21: a
     * lucky bag history row, a tap opens or closes its list of receivers; kind 26: the family share page's friends.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            24 -> {
                val page = target as FamilyListFragment
                val family = adapter.getItem(position) as FamilyEntity? ?: return
                page.startFragment(FamilyDetailFragment().apply { familyEntity = family })
            }
            26 -> {
                // The family share page: a tap picks or unpicks the friend, and the send button counts the picked ones.
                val page = target as app.family.ui.FamilyShareFragment
                val user = adapter.getItem(position) as com.nw.nawa.voice.business.room.room_share.entity.ShareUserEntity? ?: return
                user.isSelect = !user.isSelect
                if (user.isSelect) page.shareUsers.add(user) else page.shareUsers.remove(user)
                adapter.notifyItemChanged(position)
                page.updateConfirmButton()
            }
            21 -> {
                val row = adapter.getItem(position) as ValnoToHistoryEntity? ?: return
                row.isExpand = !row.isExpand
                adapter.notifyItemChanged(position, ExpandPayload())
            }
            else -> Unit
        }
    }

    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            23 -> {
                val page = target as FamilyKickMemberListFragment
                val member = adapter.getItemOrNull(position) as FamilyMemberEntity? ?: return
                member.isSelect = !member.isSelect
                if (member.isSelect) page.members.add(member) else page.members.remove(member)
                adapter.notifyItemChanged(position)
                page.updateSubmitButton()
            }
            20 -> {
                // The room header's top contributors (RoomFollowJoinPanel): a tap offers the member's room options,
                // or opens the user's card when there is only that, as the room's other member taps do.
                val user = adapter.getItemOrNull(position) as com.nw.nawa.voice.business.profile.entity.UserInfoEntity? ?: return
                app.room.panel.RoomFollowJoinPanel.showMemberSelect(user.uid, user.roleType)
            }
            25 -> {
                // The family member list: a tap opens the member's profile.
                val member = adapter.getItemOrNull(position) as FamilyMemberEntity? ?: return
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(member.uid))
            }
            // ValnoToNumDialog: the picked number goes to its callback and the dialog closes.
            27 -> app.taltenor.ValnoToNumDialog.onItemClicked(target as app.taltenor.ValnoToNumDialog, adapter, view, position)
            else -> Unit
        }
    }
}
