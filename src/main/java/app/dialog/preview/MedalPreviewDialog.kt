/*
 * Previews a medal in a popup that closes on tap, choosing one source: an SVGA if svgaUrl is
 * non-empty, else a PAG file downloaded to a local path, else imageUrl as a still image. svgaUrl
 * is always read, pagUrl only when svgaUrl is empty, and imageUrl only when both are empty, so
 * each one that will be read must be assigned before setupDialog. onDismissDialog stops the PAG
 * view, frees its cache and resets the SVGA view before the base class's dismissal runs.
 */
package app.dialog.preview

import com.nw.nawa.voice.R
import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MedalPreviewBinding
import app.gift.GiftAnimHelper
import app.image.ImageLoader
import app.report.ErrorReporter
import app.svga.SvgaHelper
import app.tracking.setClickListener
import app.ui.base.BaseCenterPopup
import app.view.ViewFinder
import com.opensource.svgaplayer.SVGAImageView
import org.libpag.PAGFile
import org.libpag.PAGView

class MedalPreviewDialog(context: Context) : BaseCenterPopup<MedalPreviewBinding>(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var imageUrl: String
    lateinit var svgaUrl: String
    lateinit var pagUrl: String

    override fun getViewBinding(): MedalPreviewBinding {
        val rootView = popupImplView
        // missingId tracks the view about to be looked up, so a failed lookup reports that view's
        // resource name.
        var missingId = R.id.iv_medal
        val imageView = ViewFinder.findChildViewById(R.id.iv_medal, rootView) as ImageView?
        if (imageView != null) {
            missingId = R.id.pag_view
            val pagView = ViewFinder.findChildViewById(R.id.pag_view, rootView) as PAGView?
            if (pagView != null) {
                missingId = R.id.svga_preview
                val svgaView = ViewFinder.findChildViewById(R.id.svga_preview, rootView) as SVGAImageView?
                if (svgaView != null) {
                    return MedalPreviewBinding(rootView as ConstraintLayout, imageView, pagView, svgaView)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getImplLayoutId() = R.layout.medal_preview

    override fun getLogTag(): String = "MedalPreviewDialog"

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding ?: return
        binding.apply {
            root.setClickListener(action = this@MedalPreviewDialog::dismiss)

            // SVGA wins; e.g. with svgaUrl and pagUrl both set, only the SVGA plays.
            if (svgaUrl.isNotEmpty()) {
                SvgaHelper.loadAnimation(svgaView, svgaUrl, { dismiss() }, null, 8)
                return
            }

            if (pagUrl.isNotEmpty()) {
                val url = pagUrl
                // Every PAG failure path calls this with -1; the value is ignored and the popup
                // just closes.
                val onResult: (Int) -> Unit = { dismiss() }
                val localPath = GiftAnimHelper.getLocalPath(url)
                // The download needs the top activity; without one the popup closes without
                // trying.
                val activity = ErrorReporter.getTopActivity()
                if (activity != null) {
                    // download the PAG file, then play it from its local path
                    GiftAnimHelper.download(activity, url, localPath, {
                        val file = PAGFile.Load(localPath)
                        // A null PAGFile counts as a failure, so the popup closes instead of
                        // playing.
                        if (file == null) {
                            onResult(-1)
                        } else {
                            pagView.setComposition(file)
                            pagView.play()
                        }
                    }, { onResult(-1) })
                    return
                }
                onResult(-1)
                return
            }
            // Reached only when both animation URLs are empty.
            ImageLoader.loadScaledImage(imageUrl, imageView)
        }
    }

    override fun onDismissDialog() {
        mViewBinding?.apply {
            pagView.stop()
            pagView.freeCache()
            SvgaHelper.reset(svgaView, 2)
        }
        super.onDismissDialog()
    }
}
