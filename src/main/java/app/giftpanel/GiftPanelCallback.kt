package app.giftpanel

import app.animation.GiftManager
import app.image.ImageLoader
import com.nw.nawa.voice.business.gift.entity.GiftResEntity

/**
 * Answer (code, data, message) of a gift panel request; [kind] picks the panel. 2: the lucky gift
 * panel (giftType 28) loaded again after sign-in: on 200 its gifts replace the cached panel and
 * their pictures are preloaded; a failure leaves the cache as it was.
 */
class GiftPanelCallback(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(code: Any?, data: Any?, message: Any?): Any {
        when (kind) {
            2 -> {
                val panels = (data as GiftResEntity?)?.giftPanelList
                if (code == 200 && !panels.isNullOrEmpty()) {
                    GiftManager.giftPanelCache[28] = panels
                    panels.forEach { ImageLoader.loadImage(it.giftUrl) }
                }
            }
        }
        return Unit
    }
}
