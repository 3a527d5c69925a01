/*
 * Lets one object serve four callback roles: request results, refresh and load-more paging, a
 * future's completion and a countdown. It does this by storing a kind number and a target, and
 * each called method casts the target to the type it needs. The general constructor takes both
 * values from the caller, while the other two constructors fix the kind at 17 or 19. In accept,
 * most kinds either forward a failure to HttpManager with a fixed endpoint path or report success
 * as code 200 with an empty message. A target whose type does not match the cast in the called
 * method throws ClassCastException.
 */
package app.ui2

import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Handler
import databinding.FragmentDeleteAccountBinding
import app.callback.BusinessCallback
import app.login2.NavigationClickListener
import app.taltenor.ResponseCallback
import app.mall.mine.MallMineCpFragment
import app.network.HttpManager
import app.popup2.FriendSendDialog
import app.room.callback.ResponseDispatcher
import app.room.member.GatherListCallback
import app.room2.Easing
import app.room2.SessionHolder
import app.timer.CountdownListener
import app.tracking.ViewUtils
import app.ui.dialog.ListUpdateCallback
import camera.SessionController
import com.google.android.gms.internal.measurement.A_2
import app.util.ResourceUtils
import core.CounterHost
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.config.ConfigHolder
import Qc.b_2
import uiutil.UiUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Multi-purpose adapter: [kind] selects which request path, callback or target type
 * the held [target] is treated as.
 */
class CallbackAdapter : b_2<Any>, OnRefreshLoadMoreListener, FutureCallback<Any?>, CountdownListener {
    /**
     * Fixed at construction. It picks the branch in accept, and the value 15 decides which list
     * onRefresh and onLoadMore reload.
     */
    @JvmField
    val kind: Int

    /**
     * Held as Any and cast on each call; the type it must have depends on kind and on which
     * callback fires.
     */
    @JvmField
    val target: Any?

    constructor(callId: Int, resultHandler: Any?) {
        // The caller must pair callId with a target of the matching type, for example 0 or 1 with
        // this package's ResultCallback and 4 or 5 with an AltResultCallback.
        this.kind = callId
        this.target = resultHandler
    }

    constructor(counterHost: CounterHost) {
        this.kind = 17
        this.target = AtomicInteger(0)
    }

    constructor(cameraCaptureSession: CameraCaptureSession, handler: Handler) {
        this.kind = 19
        // The session and the handler go into the compat wrapper together, and the wrapper is
        // stored as the target.
        this.target = androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat.toCameraCaptureSessionCompat(cameraCaptureSession, handler)
    }

    /**
     * In the error kinds the value is a Throwable, and it is passed on with an endpoint path and
     * the target. In the success kinds the value is the response and is handed straight to the
     * target.
     */
    override fun accept(value: Any) {
        when (this.kind) {
            0 -> {
                HttpManager.handleRequestError(
                    "/giftCar/purse",
                    value as Throwable,
                    this.target as ResultCallback,
                )
            }

            // With code 200 and an empty message, ResultCallback runs its success action, and the
            // empty-message check means no toast appears.
            1 -> {
                (this.target as ResultCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            2 -> {
                HttpManager.handleRequestError(
                    "/soundWave/purse",
                    value as Throwable,
                    this.target as ResultCallback,
                )
            }

            3 -> {
                (this.target as ResponseCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            4 -> {
                HttpManager.handleRequestError(
                    "/entranceEffect/give",
                    value as Throwable,
                    this.target as AltResultCallback,
                )
            }

            // AltResultCallback takes its code-200 path here, so the empty message is never shown.
            5 -> {
                (this.target as AltResultCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            6 -> {
                HttpManager.handleRequestError(
                    "/chatBubble/give",
                    value as Throwable,
                    this.target as AltResultCallback,
                )
            }

            7 -> {
                (this.target as AltResultCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            8 -> {
                HttpManager.handleRequestError(
                    "/floatingScreen/use",
                    value as Throwable,
                    this.target as ResponseDispatcher,
                )
            }

            9 -> {
                (this.target as ResponseDispatcher).invoke(
                    200,
                    value,
                    "",
                )
            }

            10 -> {
                HttpManager.handleRequestError(
                    "/headwear/use",
                    value as Throwable,
                    this.target as ResponseDispatcher,
                )
            }

            11 -> {
                (this.target as ResponseDispatcher).invoke(
                    200,
                    value,
                    "",
                )
            }

            // Kinds 13 and 22 run identical code against a BusinessCallback target.
            13 -> {
                (this.target as BusinessCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            14 -> {
                HttpManager.handleRequestError(
                    "/ludo/game/record",
                    value as Throwable,
                    this.target as ResponseCallback,
                )
            }

            22 -> {
                (this.target as BusinessCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            23 -> {
                HttpManager.handleRequestError(
                    "/room/stream/mic/applyList",
                    value as Throwable,
                    this.target as ResponseCallback,
                )
            }

            // This is the ResultCallback from app.factory, not the one in this package; kind 28
            // uses the same type.
            24 -> {
                (this.target as app.factory.ResultCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            25 -> {
                HttpManager.handleRequestError(
                    "/room/gift/sendInfo",
                    value as Throwable,
                    this.target as ResponseCallback,
                )
            }

            26 -> {
                (this.target as ResponseCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            27 -> {
                // Unlike the other error kinds, this one hands the failure to a BusinessCallback.
                HttpManager.handleRequestError(
                    "/room/stream/mic/downmic",
                    value as Throwable,
                    this.target as BusinessCallback,
                )
            }

            28 -> {
                (this.target as app.factory.ResultCallback).invoke(
                    200,
                    value,
                    "",
                )
            }

            else -> {
                // Any kind not listed above ends up here, including 12 and anything above 28, and
                // it then needs a GatherListCallback target.
                HttpManager.handleRequestError(
                    "/room/live/member/gather/list",
                    value as Throwable,
                    this.target as GatherListCallback,
                )
            }
        }
    }

    /**
     * Runs when the countdown ends. It undoes what onTick did to the submit button: full opacity,
     * clickable again, and NavigationClickListener(23) attached. Here the target is cast to
     * FragmentDeleteAccountBinding whatever the kind.
     */
    override fun onFinish() {
        val binding = this.target as FragmentDeleteAccountBinding
        val tv = binding.btSubmit
        tv.text = ResourceUtils.getString(2131952957, null)
        tv.alpha = 1.0f
        tv.isClickable = true
        ViewUtils.setClickListener(tv, null, NavigationClickListener(23), 3)
    }

    /**
     * Kind 15 reloads the following list in a FriendSendDialog and passes a ListUpdateCallback
     * built with the same flag. Every other kind reloads a MallMineCpFragment. The flag is true
     * here and false in onLoadMore.
     */
    override fun onRefresh(lifecycleEvent: RefreshLayout) {
        if (this.kind != 15) {
            MallMineCpFragment.loadData(
                this.target as MallMineCpFragment, true
            )
        } else {
            val friendSendDialog = this.target as FriendSendDialog
            UiUtils.loadFollowingPage(
                friendSendDialog,
                true,
                ListUpdateCallback(friendSendDialog, true, 18),
            )
        }
    }

    /**
     * The holder is always reset while the controller's lock is held. Logging and release happen
     * only when the state ordinal is 3, 5 or 6 and the failure is not a CancellationException.
     * Example: a CancellationException at ordinal 3 only resets the holder, and any failure at
     * ordinal 4 does the same.
     */
    override fun onFailure(th: Throwable) {
        val sessionController = this.target as SessionController
        synchronized(sessionController.lock) {
            (sessionController.holder as SessionHolder).reset()
            val fromValue: Int = Easing.ordinal(sessionController.state)
            if ((fromValue == 3 || fromValue == 5 || fromValue == 6) && th !is CancellationException) {
                ConfigHolder.logError(
                    "CaptureSession",
                    "Opening session with fail " + Easing.nameOf(sessionController.state),
                    th,
                )
                sessionController.release()
            }
        }
    }

    /**
     * Shows whole seconds left, truncated by integer division: 4999 ms shows 4 and 59000 ms shows
     * 59. The button stays dimmed to half opacity and unclickable until onFinish.
     */
    override fun onTick(millis: Long) {
        val binding = this.target as FragmentDeleteAccountBinding
        val tv = binding.btSubmit
        tv.text = ResourceUtils.getString(2131952717, (millis / 1000).toString())
        tv.alpha = 0.5f
        tv.isClickable = false
    }

    /**
     * Null passes the cast and nothing else happens; a non-null value that is not Void throws
     * ClassCastException.
     */
    override fun onSuccess(obj: Any?) {
        obj as Void?
    }

    /**
     * Uses the same kind-15 split as onRefresh but passes false to both calls.
     */
    override fun onLoadMore(lifecycleEvent: RefreshLayout) {
        if (this.kind != 15) {
            MallMineCpFragment.loadData(
                this.target as MallMineCpFragment, false
            )
        } else {
            val friendSendDialog = this.target as FriendSendDialog
            UiUtils.loadFollowingPage(
                friendSendDialog,
                false,
                ListUpdateCallback(friendSendDialog, false, 18),
            )
        }
    }
}
