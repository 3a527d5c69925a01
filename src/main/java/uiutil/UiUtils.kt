/*
 * Holds static UI and request helpers, some of which share mutable companion state.
 * `animateWithSpringScale` tracks one running animator across all views. `loadFollowingPage` keeps
 * the current page number between calls. `setSuppressLayout` remembers whether layout suppression
 * failed on an older platform. The two request helpers sign their parameters, send them through
 * `HttpRequestFactory`, and tie the subscription to a `LifecycleOwner`.
 */
package uiutil

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.LifecycleOwner
import app.event.dispatch.PopupHelper
import app.factory.ResultCallback
import app.gift2.GiftConfigStore
import app.network.HttpManager
import app.quanofen.PageLoadCallback
import app.popup2.MallTopUpDialog
import app.task.RequestSigner
import app.ui.AppUtils
import app.util.pair.LazyHolder
import app.util.pair.Tuple2
import app.function.BinaryOperation
import callback.Callback
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import app.request.RequestHelper
import host.HostActivity
import app.common.Logger2
import net.rentarex.HttpRequestFactory
import app.collection.MapUtils
import app.lifecycle.LifecycleBinder
import app.report.ErrorReporter
import span.IntSpan
import span.IntStepSpan
import app.room.callback.CallbackDispatcher

abstract class UiUtils {
    companion object {
        @JvmField
        var savedTime1: Long = 0
        @JvmField
        var savedTime2: Long = 0
        @JvmField
        var savedTime3: Long = 0
        @JvmField
        var canUseFastPath = true
        @JvmField
        var currentAnimator: AnimatorSet? = null
        @JvmField
        var pageNo = 1

        @JvmStatic
        fun randomInRange(range: IntSpan): Int {
            // Converts the helper's `IllegalArgumentException` into `NoSuchElementException` and
            // keeps its message.
            try {
                return ErrorReporter.randomIn(range)
            } catch (e1: IllegalArgumentException) {
                throw NoSuchElementException(e1.message)
            }
        }

        @JvmStatic
        fun animateWithSpringScale(view: View?) {
            if (view == null) {
                return
            }
            // Listeners are removed before `end()`, so ending the previous animation does not fire
            // its end callbacks. Only one animator is tracked, so starting a new one stops the
            // last one, even on another view.
            val running: Animator? = currentAnimator
            if (running != null) {
                running.removeAllListeners()
                running.end()
                running.cancel()
            }
            currentAnimator = null
            // Both axes shrink from 1.6 to 1.0 over 400 ms, and the overshoot interpolator briefly
            // dips past 1.0 before settling.
            val ofFloat = ObjectAnimator.ofFloat(view, "scaleX", 1.6f, 1.0f)
            val ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", 1.6f, 1.0f)
            val animatorSet = AnimatorSet()
            animatorSet.setDuration(400L)
            animatorSet.setInterpolator(OvershootInterpolator())
            animatorSet.playTogether(ofFloat, ofFloat2)
            animatorSet.start()
            currentAnimator = animatorSet
        }

        @JvmStatic
        fun assertInMainThread() {
            AppUtils.checkState("Not in application's main thread", isMainThread())
        }

        @JvmStatic
        fun clamp(f2: Float, f3: Float, f4: Float): Float {
            if (f3 > f4) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $f4 is less than minimum $f3.")
            } else if (f2 < f3) {
                return f3
            } else {
                return if (f2 > f4) f4 else f2
            }
        }

        @JvmStatic
        fun getSharedInstance(): GiftConfigStore {
            return (GiftConfigStore.lazyInstance as LazyHolder).value as GiftConfigStore
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares thread identity with the main looper's thread, so it works on any thread
            // without a Looper.
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        @JvmStatic
        fun likeUser(owner: LifecycleOwner, likedUid: Int, type: Int, callback: Callback) {
            // The params are signed under the key "sn" and then encoded into the POST body. The
            // result goes through `CallbackDispatcher` and `app.dispatch5.ResultCallback`, which
            // both wrap the same handler.
            val params = MapUtils.paramsOf(Tuple2("likedUid", likedUid), Tuple2("type", type))
            val handler = ResultCallback(callback, 13)
            HttpManager.prepare(false)
            RequestHelper.addSign(params, RequestSigner.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42POST=/fans/like")
            val request = HttpRequestFactory.post("/fans/like").prepare().addAll(HttpManager.encodeParams(params))
            LifecycleBinder.bind(request.toObservable(Any::class.java), owner)
                .subscribe(CallbackDispatcher(22, handler), app.dispatch5.ResultCallback(0, handler))
        }

        @JvmStatic
        fun loadFollowingPage(owner: LifecycleOwner, refresh: Boolean, callback: BinaryOperation) {
            if (refresh) {
                pageNo = 1
            } else {
                pageNo++
            }
            val params = MapUtils.paramsOf(Tuple2("pageNo", pageNo), Tuple2("pageSize", 20))
            val handler = PageLoadCallback(callback, 3)
            HttpManager.prepare(false)
            RequestHelper.addSign(params, RequestSigner.commonParams, params, "sn")
            Logger2.log(4, "HttpManager", "\u8bf7\u6c42GET=/fans/following")
            val request = HttpRequestFactory.get("/fans/following")
            request.prepare()
            val data = HttpManager.encodeParams(params)
            // The encoded params are attached under the name "data", not sent as separate fields.
            request.param.add(data, "data")
            RequestSigner.request(UserInfoEntity::class.java, List::class.java, false, request, owner)
                .subscribe(CallbackDispatcher(24, handler), app.dispatch5.ResultCallback(2, handler))
        }

        @JvmStatic
        fun refreshCurrentSession() {
            // Does nothing when there is no top activity. Otherwise it shows a `MallTopUpDialog`
            // through `PopupHelper`.
            val hostActivity: HostActivity? = ErrorReporter.getTopActivity()
            if (hostActivity != null) {
                PopupHelper.showPopupDefault(hostActivity, MallTopUpDialog(hostActivity), 12)
            }
        }

        @JvmStatic
        fun resolveAnimStyle(context: Context, i: Int): Int {
            // Reads attribute `i` from the platform's `Animation_Activity` style and returns -1
            // when that attribute has no resource. The TypedArray is recycled before returning.
            val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(i))
            val resourceId = obtainStyledAttributes.getResourceId(0, -1)
            obtainStyledAttributes.recycle()
            return resourceId
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs synchronously. Otherwise it is posted, and a
            // false result from `post` fails `checkState`.
            if (isMainThread()) {
                runnable.run()
            } else {
                AppUtils.checkState("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
            }
        }

        @JvmStatic
        fun setSuppressLayout(viewGroup: ViewGroup, z: Boolean) {
            // API 29 and later call `suppressLayout` directly. Below that, the first
            // `NoSuchMethodError` clears `canUseFastPath`, and after that every call does nothing.
            if (Build.VERSION.SDK_INT >= 29) {
                viewGroup.suppressLayout(z)
            } else if (canUseFastPath) {
                try {
                    viewGroup.suppressLayout(z)
                } catch (unused: NoSuchMethodError) {
                    canUseFastPath = false
                }
            }
        }

        // Maps a zero-based ordinal to one of the values 1..3, defaulting to 1
        @JvmStatic
        fun typeForOrdinal(ordinal: Int): Int {
            // Example: ordinal 2 returns 3, while ordinal 5 or -1 finds no match and returns 1.
            for (value in intArrayOf(1, 2, 3)) {
                if (value - 1 == ordinal) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun step(range: IntSpan, step: Int): IntStepSpan {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // The new step takes the sign of the range's direction. For example, a range with step
            // -1 and step 2 gives step -2 over the same first and last.
            return IntStepSpan(range.first, range.last, if (range.step <= 0) -step else step)
        }

        @JvmStatic
        fun until(i: Int, i2: Int): IntSpan {
            // The end is exclusive, so until(0, 5) is 0..4. `Int.MIN_VALUE` returns EMPTY because
            // `i2 - 1` would overflow.
            if (i2 <= Int.MIN_VALUE) {
                return IntSpan.EMPTY
            }
            return IntSpan(i, i2 - 1, 1)
        }
    }
}
