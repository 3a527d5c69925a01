/*
 * Shows a full-screen popup that plays one animation from a URL and closes itself when playback
 * reports back or the user taps. The caller assigns the URL properties, then setupDialog sizes the
 * root to the screen and gives the first non-empty URL, in the order PAG, anim, SVGA, to the
 * matching view with dismiss as its callback. onDismissDialog resets the SVGA view and asks the
 * anim player's workers to stop before the base class finishes dismissal.
 */
package app.dialog.preview

import com.nw.nawa.voice.R
import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.loadFile
import app.binding.FullScreenPreviewBinding
import pag.PagLoader
import app.svga.SvgaHelper
import app.tracking.setClickListener
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import app.view.ViewFinder
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import org.libpag.PAGView

class FullScreenPreviewDialog(context: Context) : BaseCenterPopup<FullScreenPreviewBinding>(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * These URLs are read only in setupDialog, so values assigned after it runs have no effect.
     */
    var svgaUrl: String? = null
    var pagUrl: String? = null
    var animUrl: String? = null

    override fun getViewBinding(): FullScreenPreviewBinding {
        val rootView = popupImplView
        // missingId is moved forward before each lookup so that, when one fails, it names that
        // view; e.g. with pag_view present but svga_preview absent, the exception reports
        // svga_preview.
        var missingId = R.id.pag_view
        val pagView = ViewFinder.findChildViewById(R.id.pag_view, rootView) as PAGView?
        if (pagView != null) {
            missingId = R.id.svga_preview
            val svgaView = ViewFinder.findChildViewById(R.id.svga_preview, rootView) as SVGAImageView?
            if (svgaView != null) {
                missingId = R.id.anim
                val animView = ViewFinder.findChildViewById(R.id.anim, rootView) as AnimView?
                if (animView != null) {
                    return FullScreenPreviewBinding(rootView as ConstraintLayout, pagView, svgaView, animView)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getImplLayoutId() = R.layout.full_screen_preview

    override fun getLogTag(): String = "FullScreenPreViewDialog"

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding ?: return
        binding.root.apply {
            val screenWidth = ResourceUtils.getScreenWidth()
            val screenHeight = ResourceUtils.getScreenHeight()
            // The cast assumes the root's layout params are MarginLayoutParams; any other type
            // throws ClassCastException.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.width = screenWidth
            lp.height = screenHeight
            layoutParams = lp

            setClickListener(action = this@FullScreenPreviewDialog::dismiss)
        }
        // Only the first non-empty URL plays; e.g. with both pagUrl and svgaUrl set, only the PAG
        // is loaded.
        val pAgUrl = pagUrl
        if (!pAgUrl.isNullOrEmpty()) {
            PagLoader.load(binding.pagView, pAgUrl) { dismiss() }
            return
        }
        val aniBinUrl = animUrl
        if (!aniBinUrl.isNullOrEmpty()) {
            binding.animView.loadFile(aniBinUrl) { dismiss() }
            return
        }
        val aniUrl = svgaUrl
        if (!aniUrl.isNullOrEmpty()) {
            SvgaHelper.loadAnimation(binding.svgaView, aniUrl, { dismiss() }, null, 8)
            return
        }
        // With no URL at all there is nothing to show, so the popup closes at once.
        dismiss()
    }

    override fun onDismissDialog() {
        mViewBinding?.apply {
            SvgaHelper.reset(svgaView, 2)
            animView.setAnimListener(null)
            // stop the animation player
            val player = animView.player
            // Only workers that exist are flagged; a null worker is skipped by the safe call.
            player.primaryWorker?.stopRequested = true
            player.secondaryWorker?.stopRequested = true
        }
        super.onDismissDialog()
    }
}
