package pageclick

import android.view.View
import app.animation.GiftManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenLink
import com.zhpan.bannerview.BannerViewPager

/**
 * Page taps of the gift board's banner pager, by kind. Kind 7: opens the link of the selected
 * gift's banner (nothing when it has none).
 */
class BannerPageClickListener(@JvmField val kind: Int) : BannerViewPager.OnPageClickListener {
    override fun onPageClick(clickedView: View?, position: Int) {
        when (kind) {
            7 -> {
                val link = GiftManager.defaultGift?.bannerSkipUri
                if (!link.isNullOrEmpty()) {
                    LiveEventBus.get(EventOpenLink::class.java).post(EventOpenLink(link))
                }
            }
            else -> throw IllegalStateException("BannerPageClickListener: unknown kind $kind")
        }
    }
}
