package app.handler

import android.view.View
import app.callback.RoomBannerController
import com.zhpan.bannerview.BannerViewPager

/**
 * Page clicks of a banner, by [kind]; [target] is the banner's owner.
 * Kind 4: the voice room's small-activity banner (RoomBannerController). Its entities carry only an
 * id and a picture, so a tap selects nothing further than the page itself.
 */
class BannerCallback(private val kind: Int, private val target: Any) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View?, position: Int) {
        when (kind) {
            4 -> {
                val controller = target as RoomBannerController
                controller.items.getOrNull(position)
            }
            else -> Unit
        }
    }
}
