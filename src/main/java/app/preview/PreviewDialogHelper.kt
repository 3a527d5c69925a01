package app.preview

import app.dialog.preview.FullScreenPreviewDialog
import app.dialog.preview.MedalPreviewDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils

/** Shows the preview of a prize over the screen on top (nothing without one). */
object PreviewDialogHelper {
    /** A medal: its PAG animation, else its SVGA one, else its image (an empty address is skipped). */
    @JvmStatic
    fun showMedal(imageUrl: String? = "", svgaUrl: String? = "", pagUrl: String? = "") {
        val activity = ResourceUtils.getTopActivity() ?: return
        val dialog = MedalPreviewDialog(activity)
        dialog.imageUrl = imageUrl.orEmpty()
        dialog.svgaUrl = svgaUrl.orEmpty()
        dialog.pagUrl = pagUrl.orEmpty()
        PopupHelper.showPopupCenterInside(activity, dialog)
    }

    /** A full-screen effect (a car): its SVGA animation or its mp4 video. */
    @JvmStatic
    fun showFullScreen(svgaUrl: String?, mp4Url: String?) {
        val activity = ResourceUtils.getTopActivity() ?: return
        val dialog = FullScreenPreviewDialog(activity)
        dialog.svgaUrl = svgaUrl
        dialog.animUrl = mp4Url
        PopupHelper.showPopupCenterInside(activity, dialog)
    }
}
