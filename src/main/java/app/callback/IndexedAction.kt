package app.callback

import android.view.View
import app.adapter.BaseBindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.global.EventOpenUserProfile

/**
 * Row child clicks, by kind:
 * 9: the avatar of a family rank row opens the member's profile (owner: the FamilyRankAdapter).
 */
class IndexedAction(private val kind: Int, private val owner: Any?) : BaseBindingAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            9 -> {
                val member = adapter.getItemOrNull(position) as FamilyMemberEntity? ?: return
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(member.uid))
            }
        }
    }
}
