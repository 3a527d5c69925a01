/*
 * Shows a full-screen animated gift card preview that closes on a single tap. setupDialog sizes
 * the root to the screen, then picks a download path by tier: tiers 1 to 3 hand the downloaded
 * file to PlayTask, and every other tier plays it in animPrimary through AnimPlayTask. When there
 * is no URL or no top activity, the ResultDispatcher gets -1 instead. PreviewAction posts delayed
 * work on timer, so both the tap handler and onDismissDialog cancel it before the dialog goes
 * away.
 */
package app.dialog.preview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nw.nawa.voice.R
import anim2.AnimPlayTask
import app.binding.AnimatedCardBinding
import app.download.FailureTask
import app.gift.GiftAnimHelper
import app.handler.MainHandlerQueue
import app.loader.FallbackTask
import app.play.PlayTask
import app.report.ErrorReporter
import app.topup.ResultDispatcher
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import app.view.ViewFinder
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType

class AgencyGiftPreviewDialog(activity: Activity) :
    BaseCenterPopup<AnimatedCardBinding>(activity) {



    override fun getImplLayoutId() = R.layout.animated_card
    override fun getLogTag() = "AgencyGiftPreViewDialog"

    /**
     * When this is empty, setupDialog calls stopAnimation and starts no download.
     */
    var mediaUrl =""
    /**
     * Selects the playback branch in setupDialog: values 1 through 3 inclusive use PlayTask, and 0
     * or any other value uses the animPrimary branch.
     */
    var tier = 0
    var count = 0

    var label = ""
    /**
     * Holds delayed work posted by PreviewAction. Everything on it is cancelled on tap and on
     * dismiss, so queued tasks cannot run against a closed dialog.
     */
    val timer = MainHandlerQueue()
    companion object {
        const val DEFAULT_VALUE = 0

        // Hides the info row and the cover. This does nothing if the binding has not been created
        // yet.
        fun hideViews(dialog: AgencyGiftPreviewDialog) {
            dialog.mViewBinding?.apply {
                infoRow.visibility = View.GONE
                cover.visibility = View.GONE
            }
        }
    }

    override fun setupDialog() {
        super.setupDialog()
        mViewBinding?.let { b ->
            val rootView = b.root
            // The root takes the full screen size, so the tap-to-close area covers the whole
            // display.
            val w = ResourceUtils.getScreenWidth()
            val h = ResourceUtils.getScreenHeight()
            val lp = rootView.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = w
            lp.height = h
            rootView.layoutParams = lp
            ViewUtils.onSingleClick(rootView) {
                timer.cancelAll()
                dismiss()
            }

            if (mediaUrl.isEmpty()) {
                stopAnimation()
            }
          else{
                // For example, tier 2 downloads the raw mediaUrl here. Tier 0 or 4 falls to the
                // else branch, which first passes the URL through ErrorReporter.fullUrl.
                if(tier in 1..3) {
                    val localPath = GiftAnimHelper.getLocalPath(mediaUrl)
                    GiftAnimHelper.download(this, mediaUrl, localPath, PlayTask(2, this, localPath), FailureTask(10, this))
                }
               else
                {
                    val animView = b.animPrimary
                    val url = mediaUrl
                    val dispatcher = ResultDispatcher(9, this)
                    if (url.isNotEmpty()) {
                        val path = ErrorReporter.fullUrl(url)
                        val localPath = GiftAnimHelper.getLocalPath(path)
                        // This download needs an Activity. Without a top activity nothing is
                        // fetched, and the dispatcher gets -1 directly.
                        val activity = ErrorReporter.getTopActivity()
                        if (activity != null) {
                            GiftAnimHelper.download(
                                activity,
                                path,
                                localPath,
                                AnimPlayTask(animView, localPath, 1, ScaleType.CENTER_CROP, dispatcher),
                                FallbackTask(dispatcher, 3)
                            )
                        } else {
                            dispatcher.invoke(-1)
                        }
                    } else {
                        dispatcher.invoke(-1)
                    }
                }

            }
        }
    }

      /**
       * Listeners are cleared before stopPlay, so stopping either AnimView cannot deliver
       * callbacks into a dialog being torn down. super runs last, once both views are quiet.
       */
      override fun onDismissDialog() {
        timer.cancelAll()
        mViewBinding?.apply {
            animSecondary.setAnimListener(null)
            animSecondary.stopPlay()
            animPrimary.setAnimListener(null)
            animPrimary.stopPlay()
        }
        super.onDismissDialog()
    }

    override fun getViewBinding(): AnimatedCardBinding {
        val view = popupImplView
        // id is reassigned before each lookup, so when a lookup returns null, the exception names
        // the value set just before it. All six views must exist, or this method throws.
        var id = 2131362338
        val cover = ViewFinder.findChildViewById(R.id.fifth_view, view) as ImageView?
        if (cover != null) {
            id = 2131362928
            val infoRow = ViewFinder.findChildViewById(R.id.ll_detail, view) as LinearLayout?
            if (infoRow != null) {
                id = 2131363855
                val firstText = ViewFinder.findChildViewById(R.id.tv_user_info_1, view) as TextView?
                if (firstText != null) {
                    id = 2131363856
                    val secondText = ViewFinder.findChildViewById(R.id.tv_user_info_2, view) as TextView?
                    if (secondText != null) {
                        id = 2131363923
                        val animPrimary = ViewFinder.findChildViewById(R.id.anim_primary, view) as AnimView?
                        if (animPrimary != null) {
                            id = 2131363930
                            val animSecondary = ViewFinder.findChildViewById(R.id.third_anim, view) as AnimView?
                            if (animSecondary != null) {
                                return AnimatedCardBinding(
                                    view as ConstraintLayout, cover, infoRow, firstText, secondText,
                                    animPrimary, animSecondary
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
