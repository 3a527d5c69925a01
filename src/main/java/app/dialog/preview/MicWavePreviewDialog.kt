/*
 * Centered popup showing the current user's avatar in a cover image alongside an SVGA animation
 * loaded from mediaPath. A single tap on flMicWave dismisses it. stopAnimation resets the SVGA
 * view before the base class stops.
 */
package app.dialog.preview

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.nw.nawa.voice.R
import app.binding.MicWavePreviewBinding
import app.image.ImageLoader
import app.svga.SvgaHelper
import app.topup.ResultDispatcher
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.session.UserSession
import app.view.ViewFinder
import com.opensource.svgaplayer.SVGAImageView

class MicWavePreviewDialog(context: Context) :
    BaseCenterPopup<MicWavePreviewBinding>(context) {

    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * Read only in setupDialog, so it must be set before the popup is set up. It is passed to
     * SvgaHelper as is, including when null.
     */
    var mediaPath: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.mic_wave_preview;
    }



    override fun getLogTag(): String {
        return "MicWavePreviewDialog"
    }

    override fun getViewBinding(): MicWavePreviewBinding {
        val view = popupImplView
        val layout = view as FrameLayout
        // id tracks the view currently being looked up, so a missing cover or animation view is
        // the one named in the exception.
        var id = R.id.iv_wave_cover
        val cover = ViewFinder.findChildViewById(R.id.iv_wave_cover, view) as ImageView?
        if (cover != null) {
            id = R.id.svga_wave
            val animView = ViewFinder.findChildViewById(R.id.svga_wave, view) as SVGAImageView?
            if (animView != null) {
                return MicWavePreviewBinding(layout, layout, cover, animView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let {


            ImageLoader.loadAvatar(
                UserSession.getAvatar(),
                it.cover,
                UserSession.getDefaultAvatar(),

            )
            SvgaHelper.loadAnimation(
                it.animView,
                mediaPath,
                ResultDispatcher(13, this),
                null,
                8,
            )

            ViewUtils.onSingleClick(it.flMicWave)  {
                dismiss()
            }
        }
    }

    override fun stopAnimation() {
        // The SVGA view is reset before the base class stops. With no binding, null is passed.
        SvgaHelper.reset(mViewBinding?.animView, 2)
        super.stopAnimation()
    }
}
