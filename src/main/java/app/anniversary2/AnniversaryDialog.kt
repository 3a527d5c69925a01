/*
 * Shows a full-screen anniversary popup. setupDialog sizes the root view to the screen, starts the
 * video in the animation view, queues a seat-animation task to run 1200 ms later and attaches a
 * click dispatcher to the reward button. releaseResources is the shared teardown: it runs at the
 * start of every setupDialog and again on dismiss. It cancels queued tasks, the timer, the reward
 * animator and the video player before they can act on a new or closed dialog. The view binding is
 * built by checking the required child views in a fixed order.
 */
package app.anniversary2

import android.animation.AnimatorSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import anim2.AnimPlayerHelper
import host.HostActivity
import app.binding.AnniversaryDialogBinding
import app.handler.MainHandlerQueue
import app.handler.SeatAnimationTask
import app.room.expandbean.ClickDispatcher
import app.timer.CountdownTimer
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.util.ResourceUtils
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.tencent.qgame.animplayer.AnimView

/**
 * A null activity fails here with a NullPointerException as soon as the dialog is constructed.
 */
class AnniversaryDialog(activity: HostActivity?) : BaseCenterPopup<AnniversaryDialogBinding>(activity!!) {
    var rewardAnimator: AnimatorSet? = null
    var delayedRunner: CountdownTimer? = null
    /**
     * Runnables go through enqueue, so cancelAll in releaseResources can drop any task that has
     * not run yet.
     */
    val pendingRequest: MainHandlerQueue = MainHandlerQueue()
    /**
     * Used only to fill the countdown label; for example, 5 is shown as "(5s)" and the default 0
     * as "(0s)".
     */
    var countdownSeconds: Long = 0

    override fun getViewBinding(): AnniversaryDialogBinding {
        return bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.anniversary_dialog
    }

    override fun getLogTag(): String {
        return "AnniversaryDialog"
    }

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding
        // Without a binding the whole setup is skipped, including the video and the delayed task.
        if (binding != null) {
            // Tearing down first means a repeated setup never leaves an earlier task, timer or
            // video playing alongside the new one.
            releaseResources()
            val root = binding.root
            val params = root.layoutParams
            // A root view without layout params stops setup with this exception instead of being
            // resized.
            if (params == null) {
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            } else {
                // The popup root takes the full screen width and height, whatever the layout file
                // declares.
                params.width = ResourceUtils.getScreenWidth()
                params.height = ResourceUtils.getScreenHeight()
                root.layoutParams = params
            }
            binding.countdownText.text = "(" + countdownSeconds + "s)"
            // Starts the video in animView; releaseResources later clears its listener and stops
            // it.
            AnimPlayerHelper.play(binding.animView, "https://cdn.voiceapp.example/assert/vap/anniversary.mp4", Int.MAX_VALUE, null, 16)
            val runnable = SeatAnimationTask(16, binding, this@AnniversaryDialog)
            // The runnable is wrapped by enqueue before being posted, so the 1200 ms delay can be
            // cancelled through pendingRequest.
            pendingRequest.handler.postDelayed(pendingRequest.enqueue(runnable), 1200L)
            // The reward button is routed through ClickDispatcher with id 29 and this dialog as
            // its target.
            ViewUtils.setClickListener(binding.tvGetReward, null, ClickDispatcher(29, this@AnniversaryDialog), 3)
        }
    }

    /**
     * Teardown runs before the base class handles the dismiss.
     */
    override fun onDismissDialog() {
        releaseResources()
        super.onDismissDialog()
    }

    /** The countdown ended: the dialog closes. */
    fun onFinish() = dismiss()

    fun releaseResources() {
        // Queued tasks are cancelled even when there is no binding; everything else below needs
        // the binding.
        pendingRequest.cancelAll()
        val binding = mViewBinding
        if (binding != null) {
            val runner = delayedRunner
            if (runner != null) {
                runner.stop()
            }
            // The field is cleared after stopping, so a second teardown finds nothing to stop.
            delayedRunner = null
            resetRewardButton()
            val animView = binding.animView
            // The listener is removed before playback stops, so no callback reaches this dialog
            // while the player shuts down.
            animView.setAnimListener(null)
            // Stops the animation player's workers
            animView.stopPlay()
        }
    }

    fun resetRewardButton() {
        val binding = mViewBinding
        if (binding != null) {
            val animatorSet = rewardAnimator
            if (animatorSet != null) {
                // Listeners are removed before cancel, so the cancel does not trigger this
                // animator's end or cancel callbacks.
                animatorSet.removeAllListeners()
                animatorSet.cancel()
            }
            rewardAnimator = null
            // INVISIBLE keeps the button's place in the layout while hiding it until it is shown
            // again.
            binding.tvGetReward.visibility = View.INVISIBLE
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0

        /**
         * Looks up each required child in a fixed order; i always holds the id currently being
         * checked, so the exception names the first view that is missing. For example, if
         * tv_bag_value is absent, the message names tv_bag_value and the later views are never
         * looked up.
         */
        private fun bind(rootView: View): AnniversaryDialogBinding {
            var i = R.id.group_reward
            val viewByIdRecursive = ViewFinder.findChildViewById(R.id.group_reward, rootView) as Group?
            if (viewByIdRecursive != null) {
                i = R.id.iv_title
                // iv_title is only checked for presence and is not kept in the binding.
                if ((ViewFinder.findChildViewById(R.id.iv_title, rootView) as ImageView?) != null) {
                    i = R.id.tv_bag_value
                    val viewByIdRecursive3 = ViewFinder.findChildViewById(R.id.tv_bag_value, rootView) as TextView?
                    if (viewByIdRecursive3 != null) {
                        i = R.id.tv_get_reward
                        val viewByIdRecursive4 = ViewFinder.findChildViewById(R.id.tv_get_reward, rootView) as TextView?
                        if (viewByIdRecursive4 != null) {
                            i = R.id.anim_view
                            val viewByIdRecursive5 = ViewFinder.findChildViewById(R.id.anim_view, rootView) as AnimView?
                            if (viewByIdRecursive5 != null) {
                                // The root must be a ConstraintLayout; any other root type makes
                                // this cast throw.
                                return AnniversaryDialogBinding(
                                    rootView as ConstraintLayout,
                                    viewByIdRecursive,
                                    viewByIdRecursive3,
                                    viewByIdRecursive4,
                                    viewByIdRecursive5
                                )
                            }
                        }
                    }
                }
            }
            // getResourceName returns the full resource name of the missing id, which becomes part
            // of the exception message.
            val missingId = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
