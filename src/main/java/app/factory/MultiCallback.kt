/*
 * Acts as a shared callback for unrelated callers, with the kind chosen at construction and target
 * holding whatever each method casts it to. accept(value) finishes network requests: some kinds
 * report success to a CallbackInterface with code 200, and the rest, including every unlisted
 * kind, hand a Throwable to HttpManager.handleRequestError. a stores a breadcrumb handler in
 * target and k turns analytics events into JSON breadcrumbs through it, so k records nothing while
 * target is null. The other methods forward camera surface requests, build a dialog Uri, hide a
 * web dialog's loading view, drive list refreshes and send a request parcel.
 */
package app.factory

import N2.I_2
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Rational
import androidx.camera.view.PreviewView
import app.callback.CallbackInterface
import app.common.dialog.WebPopupDialog
import app.binding.WebPopupBinding
import app.gift.highlight.GiftHighlightFragment
import app.network.HttpManager
import app.report.ErrorReporter
import app.ui.dialog.ListUpdateCallback
import app.web.WebPageListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject
import androidx.camera.core.Preview.SurfaceProvider
import androidx.camera.core.SurfaceRequest

open class MultiCallback(val kind: Int, var target: Any?) : Qc.b_2<Any?>,
    h2.c_2, OnRefreshLoadMoreListener, WebPageListener, SurfaceProvider, y3.j, S4.b_2, T4.a_2 {
    override fun onTitleReceived() {}

    /**
     * Forwards to the PreviewView's own surface provider, so that view serves the request.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        (target as PreviewView).surfaceProvider.onSurfaceRequested(request)
    }

    /**
     * Reads fields d and b of the C1.r_2 target and passes them, cast, to M1.i_2. A target of any
     * other type fails the cast.
     */
    override fun create(): Any {
        val holder = target as C1.r_2
        return M1.i_2(holder.d as w3.h_2, holder.b as P8.c_2)
    }

    /**
     * Replaces any earlier handler, and the debug line is logged only when the tag is loggable at
     * DEBUG.
     */
    override fun a(handler: U4.p_2?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun k(name: String, bundle: Bundle) {
        val handler = target as U4.p_2?
        if (handler != null) {
            try {
                // The breadcrumb is the "$A$:" prefix plus the event JSON, stamped with the
                // milliseconds since core.d and passed as a U4.m_2 to controller.e.x. A
                // JSONException drops the event with a warning.
                val breadcrumb = "\$A\$:" + eventToJson(name, bundle)
                val core = handler.a
                val elapsed = System.currentTimeMillis() - core.d
                val controller = core.g
                controller.e.x(U4.m_2(controller, elapsed, breadcrumb))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Follows the same path as DispatchCallback's non-7 branch, but with an r3.g_2 target (kind 13
     * from the (client, b) constructor), P3.b_2 built with 2, and code 3.
     */
    override fun accept(client: Any?, completion: Any?) {
        val gmsClient = client as P3.d_2
        val taskSource = completion as b4.h_2
        val resultCallback = P3.b_2(taskSource, 2)
        val service = gmsClient.t() as P3.m_2
        val request = target as r3.g_2?
        val parcel = service.e()
        parcel.writeStrongBinder(resultCallback)
        P3.h_2.c(parcel, request)
        service.g(parcel, 3)
    }

    override fun accept(value: Any?) {
        // Unlike in DispatchCallback, the else branch here is an error path, so kinds 5 to 9, 12
        // and 28 up must receive a Throwable.
        when (this.kind) {
            0 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/relation/getUserRelationCarList", e, target as CallbackInterface?)
            }

            1 -> (target as CallbackInterface).onResult(200, value, "")
            2 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/user/space/page", e, target as CallbackInterface?)
            }

            3 -> (target as CallbackInterface).onResult(200, value, "")
            4 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/user/update", e, target as CallbackInterface?)
            }

            10 -> (target as CallbackInterface).onResult(200, value, "")
            11 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/user/batchSimpleUser", e, target as CallbackInterface?)
            }

            13 -> (target as CallbackInterface).onResult(200, value, "")
            14 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/discoverPage/giftHighlights", e, target as CallbackInterface?)
            }

            15 -> (target as CallbackInterface).onResult(200, value, "")
            16 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/allrank/getRankHistory", e, target as CallbackInterface?)
            }

            17 -> (target as CallbackInterface).onResult(200, value, "")
            18 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/allrank/getRoomRank", e, target as CallbackInterface?)
            }

            19 -> (target as CallbackInterface).onResult(200, value, "")
            20 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/index/getMain", e, target as CallbackInterface?)
            }

            21 -> (target as CallbackInterface).onResult(200, value, "")
            22 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/index/recently", e, target as CallbackInterface?)
            }

            23 -> (target as CallbackInterface).onResult(200, value, "")
            24 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/index/getRegionGroups", e, target as CallbackInterface?)
            }

            25 -> {
                (target as CallbackInterface).onResult(200, value, "")
            }

            26 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/user/file/upload", e, target as CallbackInterface?)
            }

            27 -> (target as CallbackInterface).onResult(200, value, "")
            else -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/billrecord/shard/type", e, target as CallbackInterface?)
            }
        }
    }

    /**
     * Both hooks launch through ErrorReporter and pass the same flag twice: onRefresh passes true, onLoadMore
     * passes false.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val fragment = target as GiftHighlightFragment?
        ErrorReporter.launch(fragment, true, ListUpdateCallback(fragment, true, 3))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = target as GiftHighlightFragment?
        ErrorReporter.launch(fragment, false, ListUpdateCallback(fragment, false, 3))
    }

    override fun onPageLoaded() {
        val binding = (target as WebPopupDialog).mViewBinding as WebPopupBinding?
        if (binding != null) {
            // 8 is View.GONE, so the view also stops taking layout space. A null binding is
            // skipped.
            binding.loadingView.setVisibility(8)
        }
    }

    /**
     * Kind 29 with no target, which accept(value) treats as an error kind.
     */
    constructor() : this(29, null)

    /**
     * Kind 7 keeps the Uri from buildDialogUri as its target.
     */
    constructor(section: String?, bundle: Bundle?) : this(7, buildDialogUri(section, bundle))

    /**
     * client is ignored, and b is the request that the two-argument accept sends.
     */
    constructor(client: P3.c_2?, b: r3.g_2?) : this(13, b)

    companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(s: String?, bundle: Bundle): String {
            val rootObj = JSONObject()
            val paramsObj = JSONObject()
            for (key in bundle.keySet()) {
                paramsObj.put(key, bundle.get(key))
            }
            rootObj.put("name", s)
            rootObj.put("parameters", paramsObj)
            return rootObj.toString()
        }

        // Gaming actions go to the gaming host, all other dialogs to the regular dialog host
        private fun buildDialogUri(section: String?, bundle: Bundle?): Uri {
            // A null bundle becomes an empty one, so the Uri builder always gets a parameters
            // bundle.
            var parameterList: Bundle = bundle?.takeIf { true } ?: Bundle()
            val allValues = r.t_2.q(2)
            val arr = ArrayList<String>(allValues.size)

            // r.t_2.q(2) supplies the values. 1 and 2 map to the two section names that use the
            // fixed host, and any other value throws NullPointerException.
            for (value in allValues) {
                val strCategory: String = when (value) {
                    1 -> "context_choose"
                    2 -> "join_tournament"
                    else -> throw NullPointerException()
                }

                arr.add(strCategory)
            }

            // Matching uses equals, so it is exact and case-sensitive. A null section matches
            // nothing and ends up with a path ending in /dialog/null.
            return if (arr.contains(section)) {
                val featureUri = String.format("%s", *arrayOf("fb.gg"))
                val endPoint = "/dialog/$section"
                I_2.a(featureUri, endPoint, parameterList)
            } else {
                // In this branch the host comes from I_2.p() and the path is prefixed with
                // u2.r_2.d().
                val baseUrl = I_2.p()
                val endPoint = "${u2.r_2.d()}/dialog/$section"
                I_2.a(baseUrl, endPoint, parameterList)
            }
        }
    }
}
