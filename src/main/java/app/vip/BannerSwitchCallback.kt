/*
 * Handles the server reply to a banner switch toggle. It always hides the shared loading indicator
 * first. On code 200 it stores the item's new switch state and redraws that row; on any other code
 * it shows the message and redraws the whole list.
 */
package app.vip

import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.vip.entity.BannerSettingEntity
import com.nw.nawa.voice.global.EventClearBanner
import com.nw.nawa.voice.global.EventDismissCommonLoading
import vip.VipApi

class BannerSwitchCallback(
    val item: BannerSettingEntity,
    val bannerAdapter: BannerItemDelegate,
    val itemIndex: Int,
    val viewModel: BannerTabDelegate
) : Cd.q_2 {

    override fun a(code: Any?, data: Any?, msg: Any?): Any {
        // The code must be an Int and msg a non-null String, or these casts throw before the
        // loading indicator is hidden.
        val resultCode = code as Int
        val resultMsg = msg as String
        val loading = EventDismissCommonLoading()
        LiveEventBus.get(EventDismissCommonLoading::class.java).post(loading)
        if (resultCode == 200) {
            // A switch that is on stores 1 and one that is off stores 0 under item.type; only the
            // off case also posts a clear event for that banner type.
            VipApi.switchValues[item.type] = if (item.`switch`) 1 else 0
            bannerAdapter.notifyItemChanged(itemIndex)
            if (!item.`switch`) {
                val clearBanner = EventClearBanner(item.type)
                LiveEventBus.get(EventClearBanner::class.java).post(clearBanner)
            }
        } else {
            if (resultMsg.isNotEmpty()) {
                ToastUtils.show(resultMsg)
            }
            viewModel.notifyDataSetChanged()
        }
        return Unit
    }
}
