/*
 * Shows the anniversary fireworks-reward popup. setupDialog makes the action text close the dialog
 * and lays out a horizontal list backed by rewardAdapter. It labels the action text with a
 * 5-second receive hint and sends a signed GET to /hd/first-anniversary/receiveFireworksReward.
 * The response is decoded into a type built from AnniversaryRewardEntity and passed to a
 * ResponseCallback that holds this dialog. pendingCallback is a timer slot that is stopped and
 * cleared both before the request is sent and on dismiss.
 */
package app.anniversary2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anniversary.AnniversaryRewardAdapter
import host.HostActivity
import app.binding.RewardDialogBinding
import app.taltenor.ResponseCallback
import app.login2.MultiCallback
import app.net.ActionCallback
import app.network.HttpManager
import app.params.HashCombiner
import types.TypeHelper
import app.task.RequestSigner
import app.timer.CountdownTimer
import app.tracking.ViewUtils
import app.ui.base.BaseCenterPopup
import app.common.Logger2
import app.util.ResourceUtils
import app.view.ViewFinder
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.entity.AnniversaryRewardEntity
import kotlin.jvm.internal.u_2
import net.rentarex.HttpRequestFactory
import app.lifecycle.LifecycleBinder
import kotlin.reflect.KTypeProjection

/**
 * A null activity fails here with a NullPointerException when the dialog is constructed.
 */
class AnniversaryRewardDialog(activity: HostActivity?) : BaseCenterPopup<RewardDialogBinding>(activity!!) {
    /**
     * A single adapter instance belongs to the dialog and is attached to the list on each setup.
     */
    val rewardAdapter: AnniversaryRewardAdapter = AnniversaryRewardAdapter()
    var pendingCallback: CountdownTimer? = null

    override fun getViewBinding(): RewardDialogBinding {
        return bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.reward_dialog
    }

    override fun getLogTag(): String {
        return "AnniversaryRewardDialog"
    }

    override fun setupDialog() {
        super.setupDialog()
        val binding = mViewBinding
        if (binding != null) {
            val actionText = binding.actionText
            // ClickHandler id 0 closes the dialog on a click on the action text.
            ViewUtils.setClickListener(actionText, null, ClickHandler(0, this), 3)
            val recyclerView = binding.recyclerView
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the list is not reversed.
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 0, false)
            recyclerView.adapter = rewardAdapter
            // With no item animator, data changes appear without change animations;
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size.
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
            // Any earlier timer is stopped and cleared before the new request, so only one can be
            // live.
            val callback = pendingCallback
            if (callback != null) {
                callback.stop()
            }
            pendingCallback = null
            // The receive_time string is formatted with "5s" as its argument.
            actionText.text = ResourceUtils.getString(R.string.receive_time, "5s")
            // One ResponseCallback instance is shared by both subscribe handlers below, so the
            // success and failure paths reach the same object, which holds this dialog.
            val responseCallback = ResponseCallback(3, this)
            val params = HashCombiner.create(0, false)
            // Signing runs before encodeParams, so whatever it adds to params is part of the
            // encoded payload.
            RequestSigner.sign(params, HttpManager.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/hd/first-anniversary/receiveFireworksReward")
            val request = HttpRequestFactory.get("/hd/first-anniversary/receiveFireworksReward")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            // The whole encoded parameter set travels as a single "data" request parameter.
            request.param.add(data, "data")
            // The request observable is bound to this dialog through LifecycleBinder before
            // anything subscribes to it.
            LifecycleBinder.bind(
                request.toObservable(
                    TypeHelper.toJavaType(
                        u_2.b(u_2.c(KTypeProjection.invariant(u_2.f(AnniversaryRewardEntity::class.java)))),
                        false
                    )
                ),
                this
            ).subscribe(MultiCallback(3, responseCallback), ActionCallback(12, responseCallback))
        }
    }

    /**
     * The timer is stopped before the base class handles the dismiss.
     */
    override fun onDismissDialog() {
        val callback = pendingCallback
        if (callback != null) {
            callback.stop()
        }
        pendingCallback = null
        super.onDismissDialog()
    }

    companion object {
        /**
         * Checks iv_close, iv_title, recycler_view and tv_get_reward in that order, and i names
         * the first one that is missing. Only the recycler view and the text view are kept in the
         * binding; the two images are checked for presence only.
         */
        private fun bind(rootView: View): RewardDialogBinding {
            var i = R.id.iv_close
            val viewByIdRecursive = ViewFinder.findChildViewById(R.id.iv_close, rootView) as ImageView?
            if (viewByIdRecursive != null) {
                i = R.id.iv_title
                val viewByIdRecursive2 = ViewFinder.findChildViewById(R.id.iv_title, rootView) as ImageView?
                if (viewByIdRecursive2 != null) {
                    i = R.id.recycler_view
                    val viewByIdRecursive3 = ViewFinder.findChildViewById(R.id.recycler_view, rootView) as RecyclerView?
                    if (viewByIdRecursive3 != null) {
                        i = R.id.tv_get_reward
                        val viewByIdRecursive4 = ViewFinder.findChildViewById(R.id.tv_get_reward, rootView) as TextView?
                        if (viewByIdRecursive4 != null) {
                            // The root must be a ConstraintLayout, or this cast throws.
                            return RewardDialogBinding(
                                rootView as ConstraintLayout,
                                viewByIdRecursive3,
                                viewByIdRecursive4
                            )
                        }
                    }
                }
            }
            // The missing view's full resource name goes into the exception message.
            val missingId = rootView.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
}
