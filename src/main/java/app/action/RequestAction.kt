package app.action

import android.view.View
import app.binding.apply.RoomGiftOverlay
import app.home.delegate.HomeBannerDelegate
import app.home.delegate.WalletTabDelegate
import com.nw.nawa.voice.business.home.entity.HomeBannerEntity
import com.zhpan.bannerview.BannerViewPager

/**
 * Answer of a request made for a view: (code, data, message). Kind 1 (the wallet header of
 * WalletTabDelegate, [owner] its binding) shows the wallet banners (/index/bannerByType, type 4)
 * in the header's banner; without banners, or on failure, the banner is hidden.
 */
class RequestAction(val kind: Int, val owner: Any?, val target: Any?) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            1 -> {
                val banner = (owner as RoomGiftOverlay).extra as BannerViewPager<HomeBannerEntity>
                val list = data as List<HomeBannerEntity>?
                if (code == 200 && !list.isNullOrEmpty()) {
                    val delegate = target as WalletTabDelegate
                    if (banner.adapter == null) {
                        banner.setLifecycleRegistry(delegate.lifecycleOwner.lifecycle)
                        banner.setAdapter(delegate.walletAdapter.value as HomeBannerDelegate)
                    }
                    banner.create(list)
                    banner.visibility = View.VISIBLE
                } else {
                    banner.visibility = View.GONE
                }
            }
        }
        return Unit
    }
}
