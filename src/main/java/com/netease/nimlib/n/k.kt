package com.netease.nimlib.n

import android.view.View
import app.adapter.BaseBindingAdapter
import app.family.ui.FamilyKickMemberListFragment
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity

/**
 * A list's item click, by kind (R8 merged these into one class; each kind's owner adds its branch
 * to the switch). Kind 23: the kick list, a tap selects or unselects the member, and the kick
 * button counts the selected ones.
 */
class k(@JvmField val kind: Int, @JvmField val target: Any?) : BaseBindingAdapter.OnItemClickListener {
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
            else -> Unit
        }
    }
}
