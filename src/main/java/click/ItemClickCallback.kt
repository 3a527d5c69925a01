package click

import android.view.View
import app.adapter.FamilySearchDelegate
import app.family.ui.FamilyDetailFragment
import com.chad.library.adapter4.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.global.EventClickEnterRoom
import com.nw.nawa.voice.global.EventOpenUserProfile

/**
 * A tap on a row of a search result page; [kind] says which page: 14 families (the family's page
 * opens over the search), 15 rooms (the room is entered), 16 users (the user's profile opens).
 * [owner] is the page's delegate and [list] its adapter; rows without an item do nothing.
 */
class ItemClickCallback(private val kind: Int, private val owner: Any, private val list: Any) :
    BaseQuickAdapter.OnItemClickListener<Any>, app.adapter.BaseBindingAdapter.OnItemClickListener {

    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) = open(adapter.getItem(position))

    override fun onItemClick(adapter: app.adapter.BaseBindingAdapter, view: View, position: Int) =
        open(adapter.getItemOrNull(position))

    private fun open(item: Any?) {
        when (kind) {
            14 -> {
                val family = item as FamilyEntity? ?: return
                (owner as FamilySearchDelegate).presenter.start(FamilyDetailFragment().apply { familyEntity = family })
            }
            15 -> {
                val room = item as UserInfoEntity? ?: return
                LiveEventBus.get(EventClickEnterRoom::class.java).post(EventClickEnterRoom(room.uid))
            }
            else -> {
                val user = item as UserInfoEntity? ?: return
                LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(user.uid))
            }
        }
    }
}
