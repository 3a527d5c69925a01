package app.preview

import app.dialog.preview.HeadWearPreviewDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils

/** Shows a headwear prize on the user's own avatar. */
object HeadwearPreviewHelper {
    /** [imageUrl]: the headwear's image; [svgaUrl]: its animation. */
    @JvmStatic
    fun show(imageUrl: String?, svgaUrl: String?) {
        val activity = ResourceUtils.getTopActivity() ?: return
        val dialog = HeadWearPreviewDialog(activity)
        dialog.title = imageUrl
        dialog.subtitle = svgaUrl
        PopupHelper.showPopupCenterInside(activity, dialog)
    }
}
