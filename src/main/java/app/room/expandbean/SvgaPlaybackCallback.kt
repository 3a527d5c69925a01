package app.room.expandbean

import android.support.v4.media.session.SvgaCallbackAdapter
import app.binding.GoldResultBinding
import app.event.dispatch.PopupHelper
import app.util.ResourceUtils

/**
 * Watches frames of the bean animation. At frame 40 on every pass it sets the animation to loop
 * for good (loops 0), and at frame 128 it opens the result popup.
 */
class SvgaPlaybackCallback(
    val binding: GoldResultBinding,
    val dialog: ExpandBeanDialog
) : SvgaCallbackAdapter() {
    override fun onFrame(i: Int) {
        val svgaImageView = binding.svgaBean
        if (i == 40) {
            svgaImageView.loops = 0
        }
        // Clearing requesting here means the popup opens once per request even if playback passes
        // frame 128 again. The !! below throws when there is no top activity.
        if (i == 128 && dialog.requesting) {
            dialog.requesting = false
            svgaImageView.loops = 0
            val ticketCount = dialog.selectedTimes
            val activity = ResourceUtils.getTopActivity()!!
            val popup = ExpandBeanResultDialog(activity)
            popup.ticketCount = ticketCount
            PopupHelper.showPopupWithOptions(activity, popup, false, false, false, 60)
        }
    }
}
