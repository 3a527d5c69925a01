package bubble

import app.dialog.preview.BubblePreviewDialog
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils

/** Opens previews of chat bubbles. */
object BubblePreviewHelper {
    /**
     * Shows the chat bubble whose image is at [url] over the top activity (sample text when the
     * url is empty); nothing without an activity.
     */
    @JvmStatic
    fun showBubblePreview(url: String?) {
        val activity = ResourceUtils.getTopActivity() ?: return
        val dialog = BubblePreviewDialog(activity)
        dialog.text = url
        PopupHelper.showPopupWithOptions(activity, dialog, true, true, true, 0)
    }
}
