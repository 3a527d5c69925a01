/*
 * Shows a full-screen popup that plays a gift animation from mediaUrl, and dismisses it on tap or
 * when there is nothing to play. setupDialog downloads the file through GiftAnimHelper and plays
 * it in animView. Every call to onResult raises retryCount and runs setupDialog again. From the
 * third pass on, it takes a fallback path that plays the raw mediaUrl in animViewSecond.
 * onDismissDialog cancels the timer and stops both players.
 */
package app.dialog.preview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import anim2.AnimPlayerHelper
import com.tencent.qgame.animplayer.util.ScaleType
import app.binding.CustomGiftBinding
import app.handler.MainHandlerQueue
import callback.ResultCallback
import app.report.ErrorReporter
import app.gift.GiftAnimHelper
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import com.nw.nawa.voice.R
import com.tencent.qgame.animplayer.AnimView
import app.view.ViewFinder

class CustomGiftPreviewDialog(context: Activity) : BaseCenterPopup<CustomGiftBinding>(context) {
    var mediaUrl: String = ""
        get() {
            return field
        }

    var backgroundUrl: String? = null
        get() {
            return field
        }

    var iconUrl: String? = null
        get() {
            return field
        }

    var retryCount = 0

    val timer = MainHandlerQueue()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_gift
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

            // An empty mediaUrl falls through to the final dismiss, so the popup never stays open
            // with nothing to play.
            if (mediaUrl.isNotEmpty()) {
                val default = GiftAnimHelper.getLocalPath(mediaUrl)
                // The first pass runs at 0, and one onResult call makes it 1 and reruns the normal
                // path. A second call makes it 2 and lands here. A failed download on this path
                // dismisses the popup instead of retrying.
                if (retryCount > 1) {
                    GiftAnimHelper.download(
                        this@CustomGiftPreviewDialog,
                        mediaUrl,
                        default,
                        {
                            AnimPlayerHelper.loadAnimLocalMp4(animViewSecond, default, 1, ScaleType.CENTER_CROP)
                        },
                        {
                            dismiss()
                        }
                    )
                    return
                }
                // Called with -1 when the animation can't be fetched
                val onResult = ResultCallback {
                    retryCount++
                    setupDialog()
                }
                val url: String? = mediaUrl
                if (url != null && url.length != 0) {
                    val fullUrl = ErrorReporter.fullUrl(url)
                    val localPath = GiftAnimHelper.getLocalPath(fullUrl)
                    // The download runs against the top activity rather than this popup. If there
                    // is none, the attempt counts as a failure and goes to onResult.
                    val activity = ErrorReporter.getTopActivity()
                    if (activity != null) {
                        GiftAnimHelper.download(
                            activity,
                            fullUrl,
                            localPath,
                            {
                                // onResult is handed to the player too, so anything it reports
                                // through it also triggers a retry.
                                AnimPlayerHelper.loadAnimLocalMp4(animView, localPath, 1, ScaleType.CENTER_CROP, onResult)
                            },
                            {
                                onResult(-1)
                            }
                        )
                        return
                    }
                    onResult(-1)
                    return
                }
                onResult(-1)
                return
            }
            dismiss()
        }
    }

    /**
     * Each listener is detached before its stopPlay, so nothing a player reports afterwards
     * reaches this popup.
     */
    override fun onDismissDialog() {
        timer.cancelAll()
        mViewBinding?.apply {
            animViewSecond.setAnimListener(null)
            animViewSecond.stopPlay()
            animView.setAnimListener(null)
            animView.stopPlay()
        }
        super.onDismissDialog()
    }

    /**
     * Builds the binding by hand. id follows the first view that is missing, so the thrown
     * NullPointerException names that resource. The root is cast to ConstraintLayout, so the
     * layout's root must stay that type.
     */
    override fun getViewBinding(): CustomGiftBinding {
        val popupImplView = getPopupImplView()
        var id = R.id.anim_view
        val animView = ViewFinder.findChildViewById(R.id.anim_view, popupImplView) as AnimView?
        if (animView != null) {
            id = R.id.third_anim
            val animViewSecond = ViewFinder.findChildViewById(R.id.third_anim, popupImplView) as AnimView?
            if (animViewSecond != null) {
                return CustomGiftBinding(popupImplView as ConstraintLayout, animView, animViewSecond)
            }
        }
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLogTag(): String {
        return "CustomGiftPreViewDialog"
    }

    companion object
}
