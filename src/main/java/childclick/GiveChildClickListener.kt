package childclick

import android.view.View
import app.heartbeat.ErrorCallback
import app.list.adapter.GiveDaysDelegate
import com.chad.library.adapter4.BaseQuickAdapter
import com.nw.nawa.voice.business.mall.entity.MallSendTabEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity

/**
 * A tap on a child view of an item of the give-VIP page; kind 2: the play icon shows the item's
 * animation full screen.
 */
class GiveChildClickListener(
    private val kind: Int,
    private val list: GiveDaysDelegate,
    private val tab: MallSendTabEntity
) : BaseQuickAdapter.OnItemChildClickListener<ShopEntity> {
    override fun onItemClick(adapter: BaseQuickAdapter<ShopEntity, *>, view: View, position: Int) {
        val item = list.getItem(position) ?: return
        ErrorCallback.showFullScreenPreview(4, item.vggUrl, item.mp4Url)
    }
}
