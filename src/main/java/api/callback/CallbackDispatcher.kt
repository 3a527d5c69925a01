/*
 * Turns one object into several kinds of listener (request results, OkHttp callbacks and
 * window-insets listeners), with behaviour chosen by the integer kind and a target fixed at
 * construction. A result triple either runs the target as a Callback or, on 200, goes through
 * accept. For each kind, accept either hands a Throwable and its request path to
 * HttpManager.handleRequestError or passes the value to the target as a 200 result with an empty
 * message. OkHttp responses and failures are written as named entries into a ResponseHandler
 * target, and insets are forwarded to a CoordinatorLayout or AppBarLayout target.
 */
package api.callback

import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.appbar.AppBarLayout

import Qc.b_2

import okhttp3.Call
import okhttp3.Response


import app.chat.ResultHandler

import app.factory.ProfileResultCallback
import profile.ResultCallback

import notice.chat.NoticeResponseHandler

import app.animation.LambdaDispatcher

import app.list.events.ListEventPoster

import app.quanofen.PageLoadCallback

import app.net.FamilyCallback

import app.login2.LoginResultCallback

import app.family.ui.FamilyResultCallback

import app.network.HttpManager

import request.ResponseHandler

import java.io.IOException
import java.util.Objects

/**
 * kind and target must match, since each branch casts target to one expected type; a mismatched
 * pair fails with ClassCastException only when that branch runs.
 */
class CallbackDispatcher(val kind: Int, val target: Any?) : b_2<Any?>, OnApplyWindowInsetsListener,
    okhttp3.Callback, app.callback.CallbackInterface {

    /**
     * A request's result (code, data, message). The family settings' options (OptionUpdateAction: kind 17 the
     * approval kind, 20 the join type) hand a Callback: a 200 runs it (the label update), a failure shows its
     * message. Any other target takes a 200 result as [accept] does.
     */
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        // A safe cast, so a target that is not a Callback takes the accept path instead of failing
        // here, and its non-200 results are dropped without a toast.
        val action = target as? functions.Callback
        if (action == null) {
            if (code == 200) accept(data)
        } else if (code == 200) {
            action.invoke()
        } else if (!(msg as String?).isNullOrEmpty()) {
            app.util.ToastUtils.show(msg as String)
        }
        return Unit
    }

    /**
     * Kinds not listed (1, 2, 3, 25 and any other value) reach the else branch as a
     * LoginResultCallback success. Error kinds cast the value to Throwable; for example, kind 9
     * with an IOException calls handleRequestError with "/family/createFamily", that exception and
     * the target.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> HttpManager.handleRequestError("/egg/smashEgg", o as Throwable, target as LambdaDispatcher)
            4 -> HttpManager.handleRequestError("/family/checkSendMsg", o as Throwable, target as SwitchCallback)
            5 -> (target as ResultCallback).invoke(200, o, "")
            6 -> HttpManager.handleRequestError("/family/checkFamilyProhibit", o as Throwable, target as SwitchCallback)
            7 -> (target as SwitchCallback).invoke(200, o, "")
            8 -> (target as SwitchCallback).invoke(200, o, "")
            9 -> HttpManager.handleRequestError("/family/createFamily", o as Throwable, target as FamilyResultCallback)
            10 -> (target as FamilyCallback).invoke(200, o, "")
            11 -> HttpManager.handleRequestError("/family/getInfoByImTid", o as Throwable, target as ResultHandler)
            // Only kind 12 casts the value, to a nullable list, before handing it on.
            12 -> (target as PageLoadCallback).invoke(200, o as List<*>?, "")
            13 -> HttpManager.handleRequestError("/family/sign", o as Throwable, target as ResultCallback)
            14 -> (target as SwitchCallback).invoke(200, o, "")
            15 -> HttpManager.handleRequestError("/family/rule", o as Throwable, target as SwitchCallback)
            16 -> (target as SwitchCallback).invoke(200, o, "")
            17 -> (target as NoticeResponseHandler).invoke(200, o, "")
            18 -> HttpManager.handleRequestError("/family/member/managerList", o as Throwable, target as SwitchCallback)
            19 -> (target as SwitchCallback).invoke(200, o, "")
            20 -> HttpManager.handleRequestError("/family/updateJoinType", o as Throwable, target as SwitchCallback)
            21 -> HttpManager.handleRequestError("/family/member/muteType/update", o as Throwable, target as NoticeResponseHandler)
            22 -> HttpManager.handleRequestError("/family/muteType/update", o as Throwable, target as SwitchCallback)
            23 -> (target as ListEventPoster).invoke(200, o, "")
            24 -> (target as ProfileResultCallback).invoke(200, o, "")
            26 -> HttpManager.handleRequestError("/oauth2/validateToken", o as Throwable, target as LambdaDispatcher)
            27 -> (target as ResultHandler).invoke(200, o, "")
            28 -> HttpManager.handleRequestError("/account/phone/login", o as Throwable, target as LoginResultCallback)
            else -> (target as LoginResultCallback).invoke(200, o, "")
        }
    }

    /**
     * The response and its headers are stored on the handler before the body is read, so they are
     * present even when the status is not successful.
     */
    override fun onResponse(call: Call, response: Response) {
        val handler = target as ResponseHandler
        handler.response = response
        handler.put("responseHeaders", response.headers.toMultimap())

        try {
            if (response.isSuccessful) {
                // Both non-null assertions throw if the response or body is missing, and the
                // finally block still closes the response.
                val responseBody = handler.response!!.body!!
                try {
                    handler.put("data", responseBody.string())
                    // Recorded after data, so the success entry appears only when reading the body
                    // did not throw.
                    handler.put("success")
                } catch (e: IOException) {
                    handler.put("error", e)
                }
            } else {
                // The error text is response.message, so the handler still receives one error entry when
                // response.isSuccessful is false.
                handler.put("error", IOException(response.message))
            }
        } finally {
            // Closing on every path releases the response even when put or the body read throws.
            response.close()
        }
    }

    /**
     * A connection-level failure reaches the handler unchanged as the error entry, and no response
     * is stored in this case.
     */
    override fun onFailure(call: Call, e: IOException) {
        (target as ResponseHandler).put("error", e)
    }

    /**
     * Kind 2 targets a CoordinatorLayout and every other kind an AppBarLayout; the same insets
     * object is returned to the caller.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                val coordinatorLayout = target as CoordinatorLayout
                // The library's own insets listener on the view does the work (CoordinatorLayout.setWindowInsets).
                ViewCompat.dispatchApplyWindowInsets(coordinatorLayout, insets)
                return insets
            }
            else -> {
                val appBarLayout = target as AppBarLayout
                // The library's own insets listener on the bar does the work (AppBarLayout.onWindowInsetChanged).
                ViewCompat.dispatchApplyWindowInsets(appBarLayout, insets)
                return insets
            }
        }
    }
}
