/*
 * Pairs a kind number with one target object, and each instance method casts target to the type
 * that method needs, so an instance works only with the methods that match the target it was built
 * with. The Int-only constructor picks the target itself: kind 11 fetches a camera quirk, kind 17
 * builds an options bundle, and any other kind opens a preferences file. The Quirks constructor
 * always produces kind 12. accept routes network results by kind to success or error handlers,
 * while the scroll, animation, credential, camera and logging methods read target directly and
 * ignore kind. A mismatched target fails with ClassCastException at the cast.
 */
package app.dispatch5

import A.A0_2
import A.Q_2
import A.n0_2
import A.t0_2
import androidx.camera.core.impl.Quirks
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.anim.Resettable
import app.chat.ResultHandler
import app.dialog.preview.AnimatorEndDispatcher
import app.factory.ResultCallback as FactoryResultCallback
import app.medal2.MedalSpaceUpdater
import notice.chat.NoticeResponseHandler
import app.room.callback.ResponseDispatcher
import app.floating2.SessionConfig
import c3.o_2
import java.util.UUID
import app.network.HttpManager
import app.room2.N_2
import u2.r_2
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.process.C_2
import app.util4.P_2
import app.util4.t_2

open class ActionCallback : Qc.b_2<Any?>, DifferentialMotionFlingTarget, Resettable, A0_2 {

    /**
     * Chooses the branch in accept and, through the Int constructor, which target is built; no
     * other method reads it.
     */
    val kind: Int

    /**
     * Set once at construction; its runtime type must match the method called, because every
     * instance method casts it without checking.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds the target from kind alone: 11 and 17 have their own cases, and every other value,
     * including any kind accept uses, opens the preferences file.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {
                // DeviceQuirks.get returns null when the device has no such quirk, so target may
                // be null for kind 11.
                target = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            }
            17 -> {
                // Kind 17 stores the freshly built bundle as target first, then writes two options
                // into that same object through its n0_2 view.
                val bundle: t0_2 = n0_2.o()
                target = bundle
                var configuredTarget: Any? = null
                try {
                    // An IllegalArgumentException from this read is treated the same as no value,
                    // leaving configuredTarget null.
                    configuredTarget = bundle.d(E.l_2.z0)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                val targetClass = configuredTarget as Class<*>?
                if (targetClass != null && targetClass != t_2::class.java) {
                    // A bundle already configured for some other class is rejected; null or t_2
                    // itself passes.
                    throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
                }
                val options = target as n0_2
                // The class option is then written as t_2 whether or not it was already set.
                options.u(E.l_2.z0, t_2::class.java)
                var targetName: Any? = null
                try {
                    targetName = options.d(E.l_2.y0)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                if (targetName == null) {
                    // Only an unset name is filled in, made of t_2's canonical name, a hyphen and
                    // a random UUID, so a name already present is kept.
                    options.u(E.l_2.y0, t_2::class.java.canonicalName + "-" + UUID.randomUUID())
                }
            }
            else -> {
                // Any other kind opens a fixed preferences file with mode 0, the private mode, and
                // keeps the SharedPreferences as target.
                val sharedPreferences: SharedPreferences = r_2.a().getSharedPreferences(
                    "com.facebook.AuthenticationTokenManager.SharedPreferences",
                    0
                )
                target = sharedPreferences
            }
        }
    }

    constructor(z: Quirks) {
        // The quirk is null when the given Quirks does not hold it, and shouldUseFlashModeTorch
        // then answers false.
        kind = 12
        target = z.get(TorchFlashRequiredFor3aUpdateQuirk::class.java) as TorchFlashRequiredFor3aUpdateQuirk?
    }

    /**
     * Each kind either forwards the result with code 200 and an empty message, or routes a
     * Throwable to the error handler for its endpoint. Unlisted kinds need a result
     * callback (code, data, message).
     */
    override fun accept(f0: Any?) {
        // Success kinds 0, 4, 6, 8, 20, 21, 23, 25 and 27 pass f0 through untouched; error kinds
        // 1, 5, 7, 9, 16, 22, 24, 26 and 28 cast it to Throwable, so a non-Throwable there throws
        // ClassCastException.
        when (kind) {
            0 -> {
                (target as ResponseDispatcher).invoke(200, f0, "")
            }

            1 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/room/attention/delAttentions", error, target as ResponseDispatcher)
            }

            4 -> {
                (target as ResponseDispatcher).invoke(200, f0, "")
            }

            5 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/fans/listFriend", error, target as ResponseDispatcher)
            }

            6 -> {
                (target as ResponseDispatcher).invoke(200, f0, "")
            }

            7 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/user/svip/getPrizeName", error, target as ResponseDispatcher)
            }

            8 -> {
                (target as ResponseDispatcher).invoke(200, f0, "")
            }

            9 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/user/svip/getSvipRankList", error, target as ResponseDispatcher)
            }

            16 -> {
                val error = f0 as Throwable
                // Kinds 16 and 28 give handleRequestError a ResultHandler rather than a
                // ResponseDispatcher, so those kinds must be built with that target type.
                HttpManager.handleRequestError("/user/live/updateUserLang", error, target as ResultHandler)
            }

            20 -> {
                (target as ResponseDispatcher).invoke(200, f0, "")
            }

            21 -> {
                (target as ResponseDispatcher).invoke(200, f0, "")
            }

            22 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/medal/level/rank", error, target as ResponseDispatcher)
            }

            // Kinds 23, 25 and 27 report success through onResult on their own callback types
            // rather than through invoke.
            23 -> {
                (target as MedalSpaceUpdater).onResult(200, f0, "")
            }

            24 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/medal/useList", error, target as ResponseDispatcher)
            }

            25 -> {
                (target as FactoryResultCallback).onResult(200, f0, "")
            }

            26 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/user/vip/buy", error, target as ResponseDispatcher)
            }

            27 -> {
                (target as ResultHandler).onResult(200, f0, "")
            }

            28 -> {
                val error = f0 as Throwable
                HttpManager.handleRequestError("/user/setting/save", error, target as ResultHandler)
            }

            else -> {
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(200, f0, "")
            }
        }
    }

    override fun getConfig(): Q_2 {
        // Returns target itself, so the config is the very object passed to the two-argument
        // constructor.
        return target as Q_2
    }

    override fun getScaledScrollFactor(): Float {
        val scrollView = target as NestedScrollView
        // The factor is read afresh from the view's ViewConfiguration on each call rather than
        // cached.
        val verticalScrollFactor = androidx.core.view.ViewConfigurationCompat.getScaledVerticalScrollFactor(android.view.ViewConfiguration.get(scrollView.context), scrollView.context)
        // Returned negated, so a factor of 64 yields -64.
        return -verticalScrollFactor
    }

    override fun reset() {
        val session = target as SessionConfig
        // With no animation holder on the session, there is nothing to cancel.
        val scaleAnim = session.animations ?: return
        val scaleShow = scaleAnim.showAnimator as AnimatorSet?
        if (scaleShow != null) {
            scaleShow.cancel()
        }

        val scaleHide = scaleAnim.hideAnimator as AnimatorSet?
        if (scaleHide != null) {
            scaleHide.cancel()
        }

        // Clearing both references makes the next animateScaleOut build a fresh hide set, bound to
        // whatever layout it is given then.
        scaleAnim.showAnimator = null
        scaleAnim.hideAnimator = null
    }

    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        // A zero velocity is refused before any running fling is touched, so the current fling
        // keeps going.
        if (velocity == 0.0f) {
            return false
        }

        // Any fling in progress is halted before the new one starts.
        stopDifferentialMotionFling()
        val scrollView = target as NestedScrollView
        val velocityInt = velocity.toInt()
        // Velocity is truncated toward zero, so 1234.9f flings at 1234.
        scrollView.fling(velocityInt)
        return true
    }

    override fun stopDifferentialMotionFling() {
        val scrollView = target as NestedScrollView
        // A zero-velocity fling replaces the running one, which stops it.
        scrollView.fling(0)
    }

    /**
     * Shrinks and fades cl to zero over one second, reusing the cached hide set when one exists,
     * and hands the caller's action to the shared end listener before starting.
     */
    fun animateScaleOut(cl: FrameLayout, action: Cd.a_2) {
        val session = target as SessionConfig
        val scaleAnim = session.animations ?: return
        val anim = scaleAnim.hideAnimator as AnimatorSet?
        if (anim != null && anim.isRunning) {
            // If the hide set is already running, the hide request is still signalled, but the
            // animation is neither restarted nor given the new action.
            session.onHideRequested()
            return
        }

        session.onHideRequested()
        val callback = scaleAnim.endListener as AnimatorEndDispatcher
        // The end listener is shared and holds only one action, so each call replaces the action
        // stored by an earlier call.
        callback.ref = action
        val hideAnim = scaleAnim.hideAnimator as AnimatorSet?
        if (hideAnim == null) {

            // Built only when no hide set is cached: scaleX, scaleY and alpha all run from 1 to 0
            // together, in one set lasting 1000 ms.
            val animatorX = ObjectAnimator.ofFloat(cl, "scaleX", 1.0f, 0.0f)
            val animatorY = ObjectAnimator.ofFloat(cl, "scaleY", 1.0f, 0.0f)
            val animatorAlpha = ObjectAnimator.ofFloat(cl, "alpha", 1.0f, 0.0f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 1000L
            animatorSet.play(animatorX).with(animatorY).with(animatorAlpha)

            scaleAnim.hideAnimator = animatorSet

            animatorSet.removeListener(callback)

            // The listener is attached only when the set is built, so later reuses of the cached
            // set do not add it again.
            val animatorSet3 = scaleAnim.hideAnimator as AnimatorSet?
            animatorSet3?.addListener(callback)
        }

        // A running show set is cancelled first, so the show and hide sets do not run at once.
        val showAnim = scaleAnim.showAnimator as AnimatorSet?
        if (showAnim != null && showAnim.isRunning) {
            val showAnim2 = scaleAnim.showAnimator as AnimatorSet?
            showAnim2?.cancel()
        }

        val hideAnim2 = scaleAnim.hideAnimator as AnimatorSet?
        hideAnim2?.start()
    }

    fun logSession(c_: C_2) {

        // Each call calls get on target and uses the result as the factory; nothing is kept
        // between calls.
        val transportFactory = (target as m5.b_2).get() as Z2.e_2

        val encoding = Z2.b_2("json")
        // The transformer wraps this same instance, so N_2 receives this callback.
        val transformer = N_2(this)
        val transport = (transportFactory as o_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)

        val event = Z2.a_2(c_, Z2.c_2.DEFAULT)
        transport.w(event, c3.p_2(0))
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun prepareCredential(request: GetCredentialRequest, continuation: Continuation<Any?>): Any? {
        // CredentialManager.prepareGetCredential does this work: it asks the provider, ties the request
        // to the continuation's cancellation and reports a missing provider as an error.
        val call: suspend () -> Any? = { CredentialManager.create(target as FragmentActivity).prepareGetCredential(request) }
        // startCoroutineUninterceptedOrReturn returns the value at once when the call completes
        // without suspending; otherwise it returns COROUTINE_SUSPENDED and the result arrives
        // later through continuation.
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    fun shouldUseFlashModeTorch(): Boolean {

        // A null target, which happens when the Quirks lacked this quirk, gives false.
        val quirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        var bln = false
        if (quirk != null) {
            // Torch is needed unless the device reports the expected capability on API 28+
            if (quirk.isFlashModeTorchRequired()) {
                bln = true
            }
        }
        // The outcome is logged on every call, whether true or false.
        ee.l_2.e("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $bln")
        return bln
    }

    fun flushPendingUpdate() {
        val capture = target as P_2
        // The read-and-clear and the comparison both run under the lock on capture.p, so two
        // concurrent flushes cannot both act on one pending value.
        synchronized(capture.p) {
            // getAndSet(null) takes the pending value and clears it in one step, so a second call
            // with nothing new sees null and does nothing.
            val pending = capture.p.getAndSet(null) as Int?
            if (pending != null) {
                // K runs only when the pending value differs from F(): pending 3 against 2 calls
                // it, while pending 2 against 2 clears the value without calling it.
                if (pending != capture.F()) {
                    capture.K()
                }
                return
            }
        }
    }

    companion object {
        /**
         * Follows the same pattern as prepareCredential but builds the manager from the given
         * activity rather than from target, with the same return contract of either a value or
         * COROUTINE_SUSPENDED.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getCredential(activity: FragmentActivity, request: GetCredentialRequest, continuation: Continuation<Any?>): Any? {
            // CredentialManager.getCredential does this work: it picks the provider, ties the request
            // to the continuation's cancellation and reports missing provider dependencies as an error.
            val call: suspend () -> Any? = { CredentialManager.create(activity).getCredential(activity, request) }
            return call.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

}
