package itemclick

import android.view.View
import app.list.adapter.GiveDaysDelegate
import app.list.adapter.SendTabDelegate
import com.chad.library.adapter4.BaseQuickAdapter
import com.nw.nawa.voice.business.mall.entity.MallSendTabEntity
import com.nw.nawa.voice.business.mall.entity.ShopEntity

/**
 * A tap on an item of one tab ([position]) of the give-VIP page: the item becomes the tab's only
 * selected one ([tab] keeps its row), and the page's send button follows the choice.
 */
class GiveItemClickListener(
    private val tab: MallSendTabEntity,
    private val adapter: GiveDaysDelegate,
    private val list: GiveDaysDelegate,
    private val delegate: SendTabDelegate,
    private val position: Int
) : BaseQuickAdapter.OnItemClickListener<ShopEntity> {
    override fun onClick(adapter: BaseQuickAdapter<ShopEntity, *>, view: View, position: Int) {
        val item = list.getItem(position) ?: return
        val last = tab.lastSelectPos
        if (last != position) {
            list.getItem(last)?.let {
                it.isSelect = false
                list.notifyItemChanged(last)
            }
        }
        item.isSelect = true
        tab.lastSelectPos = position
        list.notifyItemChanged(position)
        delegate.host.shopEntities[this.position] = item
        delegate.host.updateButtonState()
    }
}
