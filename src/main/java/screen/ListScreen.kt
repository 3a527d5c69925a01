package screen

import app.dialog.preview.FloatScreenPreviewDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils
import com.nw.nawa.voice.business.mall.entity.ShopEntity

/** Opens previews of mall items shown on screen. */
object ListScreen {
    /** Shows the floating-screen effect of [item] over the top activity; nothing without one. */
    @JvmStatic
    fun showFloatScreenPreview(item: ShopEntity?) {
        val activity = ResourceUtils.getTopActivity() ?: return
        val dialog = FloatScreenPreviewDialog(activity)
        dialog.shopItem = item
        PopupHelper.showPopupWithOptions(activity, dialog, true, true, true, 0)
    }
}
