package app.family.ui

import android.view.View
import app.adapter.BaseBindingAdapter
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity

/** A row button of the family apply list: audits that apply with [auditType] (the button's). */
class AuditClickListener(@JvmField val fragment: FamilyApplyListFragment, @JvmField val auditType: Int) : BaseBindingAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        val entity = adapter.getItem(position) as FamilyMemberEntity? ?: return
        fragment.auditMember(entity, auditType)
    }
}
