/*
 * Previews an entry effect full-screen, choosing one presentation by the first URL that is set:
 * mediaUrl, then vggUrl, then a static frame. The media branch loads the user's avatar as a
 * bitmap, and the SVGA branch loads vggUrl into svgaView; both report to an
 * EnterEffectLoadCallback. The fallback fills the frame, gift, title and avatar views, then slides
 * animLayout across the screen; its AnimatorEndDispatcher dismisses the popup when the slide ends.
 * onDismissDialog resets the SVGA view, stops animView and cancels and drops the animator.
 */
package app.dialog.preview

import android.graphics.Bitmap
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding.GiftViewHolder
import app.report.ErrorReporter
import app.image.GlideRequestManager
import app.image.ImageLoadListener
import app.image.ImageLoader
import transform.CenterCropTransform
import app.session.UserSession
import app.svga.SvgaHelper
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import app.view.ViewHelper
import com.bumptech.glide.Glide
import app.image.GlideRequestBuilder
import com.nw.nawa.voice.R

class EnterEffectPreviewDialog(context: Context) : BaseCenterPopup<GiftViewHolder>(context) {
    /**
     * Built on the first fallback display and reused while the popup is open. It is nulled on
     * dismiss, so a later setupDialog builds a fresh one.
     */
    private var slideAnimator: ObjectAnimator? = null

    var mediaUrl: String? = null
    var vggUrl: String? = null
    var frameUrl: String? = null
    var giftUrl: String? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_enter_effect
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.apply {
            val contentView = root
            val width: Int = ResourceUtils.getScreenWidth()
            val height: Int = ResourceUtils.getScreenHeight()
            val layoutParams =
                contentView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = width
            layoutParams.height = height
            contentView.layoutParams = layoutParams
            ViewUtils.setClickListener(contentView, listener = { v: View? ->
                dismiss()
            })
            when {
                // The media branch first loads the user's avatar, centre-cropped to 50dp square,
                // and passes the result to EnterEffectLoadCallback.
                !mediaUrl.isNullOrEmpty() -> {
                    val context = contentView.context
                    val path: String? = UserSession.getAvatar()
                    val size = ResourceUtils.dp2px(50f)
                    val callback = EnterEffectLoadCallback(this, this@EnterEffectPreviewDialog)
                    // Without a context or an avatar path, the callback is still invoked, with
                    // null, instead of being skipped.
                    if (context == null || path.isNullOrEmpty()) {
                        callback.invoke(null)
                        return@apply
                    }
                    ((Glide.with(context) as GlideRequestManager)
                        .asBitmap()
                        .transform(CenterCropTransform())
                        .load(path) as GlideRequestBuilder<Bitmap>)
                        .applyDefaultOptions()
                        .applyIconOptions()
                        .addListener(ImageLoadListener(callback, 1))
                        .submit(size, size)
                }
                // Reached only when mediaUrl is null or empty.
                !vggUrl.isNullOrEmpty()   -> {
                    SvgaHelper.loadAnimation(
                        svgaView, vggUrl,
                        null, EnterEffectLoadCallback(this@EnterEffectPreviewDialog, this), 4
                    )
                }
                else                      -> {
                    ViewHelper.visible(frameImage)
                    ImageLoader.loadImage(frameUrl, frameImage)
                    // 4 and 0 are View.INVISIBLE and View.VISIBLE. With no giftUrl, the gift image
                    // keeps its space but shows nothing.
                    var visibility = 4
                    if (!giftUrl.isNullOrEmpty()) {
                        ImageLoader.loadImage(giftUrl, giftImage)
                        visibility = 0
                    }
                    giftImage.visibility = visibility
                    // GiftIconProvider.fetchText builds the same title text for tag t1.
                    titleText.text = ResourceUtils.getString(
                        R.string.ext_string_recharge_gift_value,
                        ErrorReporter.ellipsize(
                            8,
                            UserSession.getNickname()
                        )
                    )
                    ImageLoader.loadAvatar(
                        UserSession.getAvatar(),
                        avatarImage
                    )
                    if (slideAnimator == null) {
                        // On a 1080px screen, a left-to-right layout moves translationX from 1080
                        // to -1080 over 4000 ms, entering at the right edge and leaving at the
                        // left; right-to-left layouts run the reverse.
                        val distance: Int = if (ResourceUtils.isRtl()) {
                            -ResourceUtils.getScreenWidth()
                        } else {
                            ResourceUtils.getScreenWidth()
                        }
                        slideAnimator = ObjectAnimator.ofFloat(
                            animLayout,
                            "translationX",
                            distance.toFloat(),
                            -distance.toFloat()
                        )
                        slideAnimator?.interpolator = EaseInterpolator(0)
                        slideAnimator?.setDuration(4000L)
                    }
                    slideAnimator?.run {
                        // A reused animator keeps its listeners, so without this each rerun of
                        // setupDialog would stack another dismissing listener.
                        removeAllListeners()
                        addListener(AnimatorEndDispatcher(0, this@EnterEffectPreviewDialog))
                        start()
                    }
                }
            }

        }

    }

    override fun onDismissDialog() {
        mViewBinding?.apply {
            SvgaHelper.reset(svgaView, 2)
            animView.setAnimListener(null)
            animView.stopPlay()
            slideAnimator?.run {
                // Listeners go first because cancel on a running animator also fires
                // onAnimationEnd, and the kind 0 dispatcher would then call dismiss again from
                // inside dismissal.
                removeAllListeners()
                cancel()
                slideAnimator = null
            }
        }
        super.onDismissDialog()
    }

    override fun getViewBinding(): GiftViewHolder {
        return GiftViewHolder.bind(getPopupImplView())
    }

    override fun getLogTag(): String {
        return "EnterEffectPreViewDialog"
    }

    companion object {
        const val defaultMode = 0
    }
}
