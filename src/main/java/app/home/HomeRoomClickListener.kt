package app.home

import android.view.View
import app.adapter.BaseBindingAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.entity.HomeFollowRecommendEntity
import com.nw.nawa.voice.business.home.entity.HomeUIEntity
import com.nw.nawa.voice.global.EventEnterRoom

/**
 * Room clicks of a mine-page list ([fragment]): a room card enters its room. Kind 0 is the tab's
 * own list (cards of rooms, as the hot list shows them); kind 1 is the recommended rooms shown when
 * the list is empty.
 */
class HomeRoomClickListener(val fragment: HomeTabFragment, val kind: Int) : BaseBindingAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
        when (kind) {
            0 -> {
                val item = adapter.getItem(position) as HomeUIEntity?
                if (item != null && (item.uiType == 1 || item.uiType == 2 || item.uiType == 4)) {
                    LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(item.homeData?.uid ?: 0))
                }
            }
            else -> {
                val item = adapter.getItem(position) as HomeFollowRecommendEntity? ?: return
                LiveEventBus.get(EventEnterRoom::class.java).post(EventEnterRoom(item.uid))
            }
        }
    }
}
