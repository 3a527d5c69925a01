package app.effect

import app.dialog.preview.FullScreenPreviewDialog
import app.event.dispatch.PopupHelper
import app.report.ErrorReporter

/** Plays an item's effect (its SVGA or mp4 animation) full screen over the top screen. */
object EffectPlayer {
    /**
     * Shows the full-screen preview of [svgaUrl] or [mp4Url] (the preview plays whichever is set);
     * [flags] are the popup's show options. Nothing shows without a top screen or an address.
     */
    @JvmStatic
    fun showSvgaAndMp4(flags: Int, svgaUrl: String?, mp4Url: String?) {
        if (svgaUrl.isNullOrEmpty() && mp4Url.isNullOrEmpty()) return
        val activity = ErrorReporter.getTopActivity() ?: return
        val dialog = FullScreenPreviewDialog(activity)
        dialog.svgaUrl = svgaUrl
        dialog.animUrl = mp4Url
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, flags)
    }
}
