/*
 * Holds an integer kind and one untyped payload, and uses them to implement many unrelated
 * callback, listener and transcoder interfaces in a single class. Each method casts the payload to
 * the type its job needs, so it works only on an instance built with the matching payload and
 * throws ClassCastException otherwise. Only accept and toString branch on kind. The others trust
 * the constructor that was used. Both fields are fixed at construction, and no method changes
 * them, except the three scope methods, which read the deque the one-argument constructor can
 * create.
 */
package app.holder

import layout.PopupAnchor
import analytics.ConsentCodes
import analytics.ConsentStatus
import analytics.ErrorEventListener
import analytics.EventRecorder
import analytics.LogLevelSwitch
import analytics.NetworkCallback
import analytics.TaskPool
import analytics.UploadScheduler

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.res.Resources
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.e_2
import androidx.datastore.preferences.protobuf.Q_2
import androidx.lifecycle.LifecycleOwner

import com.scwang.smart.refresh.layout.api.RefreshLayout
import audio.RecordController
import app.dispatch3.LambdaDispatcher as ResultCallback
import app.animation.LambdaDispatcher
import app.binding.ChatInputBinding
import app.country.ActionHolder
import com.google.android.gms.internal.measurement.h0_2
import com.google.android.gms.internal.measurement.i0_2
import com.google.android.gms.internal.measurement.j0_2
import com.noober.background.view.BLTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import common.EnumOrdinals
import common.ViewSet
import component.BaseComponent
import okhttp3.internal.concurrent.TaskRunner
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.engine.Resource
import app.analytics.AnalyticsEventListener
import functions.ValueConsumer
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.network.HttpManager
import com.bumptech.glide.load.Options
import persist.FileStore
import result.ResultListener
import reward.RewardCallback
import app.room.ui3.RoomBlackListFragment
import app.settings.SettingsParser
import app.settings.SettingsData
import text.BuilderUtils
import app.timer.CountdownListener
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import user.UserCallback
import app.installation.StreamUtils
import app.room.callback.VoiceRoomManager

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.LinkedHashMap

import org.json.JSONObject
import org.libpag.PAGView

class TaggedHolder : ValueConsumer, CountdownListener, ResourceTranscoder<android.graphics.Bitmap, android.graphics.drawable.BitmapDrawable>, NetworkCallback, ErrorEventListener,
    OnRefreshLoadMoreListener, e_2, PopupAnchor {
    /**
     * Read only by accept and toString. Every other method ignores it and relies on the payload's
     * runtime type.
     */
    val kind: Int
    /**
     * Nullable and set once. Its required type depends on which method will be called, not on
     * kind.
     */
    val payload: Any?
    override val popup: Any? get() = payload

    /**
     * General constructor. The caller must pair kind with a payload whose type the later-called
     * method casts to, or that call fails.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Kind 4 gets an access-ordered LinkedHashMap: the true flag makes reads move entries to the
     * end, starting from capacity 0 with load factor 0.75. Kind 7 gets a TaskPool on the shared
     * TaskRunner. Any other kind gets an empty ArrayDeque of capacity 16 for the scope methods.
     * For example, TaggedHolder(0) starts with an empty deque, so peekScope returns 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload = when (kind) {
            4 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            7 -> TaskPool(TaskRunner.INSTANCE)
            else -> ArrayDeque<Long>(16)
        }
    }

    /**
     * The string argument is ignored. Kind 17 marks an instance whose scheduler payload receives
     * notifyComplete.
     */
    constructor(arg: UploadScheduler, s: String?) {
        this.kind = 17
        this.payload = arg
    }

    /**
     * baseDir is cast to File, so a store with any other baseDir type throws here. The resulting
     * file is what readCachedSettings reads.
     */
    constructor(store: FileStore) {
        kind = 27
        payload = File(store.baseDir as File, "com.crashlytics.settings.json")
    }

    /**
     * Kind 26 is the one value toString checks to wrap the content description.
     */
    constructor(contentInfo: ContentInfo) {
        kind = 26
        payload = contentInfo
    }

    companion object {
        @JvmStatic
        fun ofConsentCode(s: String?): TaggedHolder {
            var value: ConsentStatus? = ConsentStatus.UNINITIALIZED
            if (!TextUtils.isEmpty(s) && s!!.length <= 1) {
                value = ConsentCodes.fromCode(s[0])
            }
            return TaggedHolder(14, value)
        }
    }

    /**
     * a, b, getExtras, h, i and k all read straight from a ContentInfo payload, as built by the
     * ContentInfo constructor.
     */
    override fun a(): Uri? {
        return (payload as ContentInfo).linkUri
    }

    /**
     * Kinds 2, 5, 9, 11, 21 and 24 forward t as a success result with code 200 and an empty
     * message. Kinds 3, 10, 12, 22, 23 and 25 treat t as a Throwable and report it with their own
     * request path. Kind 20 drives the countdown. Every other kind falls into the else branch,
     * which also casts t to Throwable.
     */
    override fun accept(t: Any?) {
        when (kind) {
            2 -> {
                val callback = payload as ResultCallback
                callback.onResult(200, t, "")
            }

            3 -> {
                val throwable: Throwable = t as Throwable
                HttpManager.handleRequestError("/user/blacklist/checkBothSides", throwable, payload as UserCallback)
            }

            5 -> {
                val callback = payload as ResultCallback
                callback.onResult(200, t, "")
            }

            9 -> {
                val callback = payload as ResultCallback
                callback.onResult(200, t, "")
            }

            10 -> {
                val throwable: Throwable = t as Throwable
                HttpManager.handleRequestError("/index/getNewUserRegionRoomList", throwable, payload as ResultCallback)
            }

            11 -> {
                val callback = payload as ResultCallback
                callback.onResult(200, t, "")
            }

            12 -> {
                val throwable: Throwable = t as Throwable
                HttpManager.handleRequestError("/index/newUserHead", throwable, payload as ResultCallback)
            }

            20 -> {
                // t is the elapsed tick count from the timer stream. It must be a Long, or the
                // cast throws.
                val second: Long = t as Long
                val views = payload as ViewSet
                val countdown = views.labelView as TextView
                val ivAirdrop: View = views.icon as ImageView
                // The label cycles from 10 down to 1. For example, second 3 shows "7s", and second
                // 13 also shows "7s".
                countdown.text = "${10L - second % 10L}s"
                // Becomes true from second 10 onward. Checking visibility first means the entry
                // animation plays once instead of on every tick.
                if (20L - second <= 10L) {
                    if (ivAirdrop.visibility != View.VISIBLE) {
                        ivAirdrop.startAnimation(
                            AnimationUtils.loadAnimation((views.root as ConstraintLayout).context, 2130771980)
                        )
                        ivAirdrop.visibility = View.VISIBLE
                        val tvOpen: View = views.actionView as BLTextView
                        tvOpen.visibility = View.VISIBLE
                    }
                }
                // This test is strict, unlike the one above, so the PAG view is stopped, has its
                // cache freed and is hidden from second 11. At second 10 the icon is shown while
                // the PAG view still plays.
                if (20L - second < 10L) {
                    val pagView = views.animationView as PAGView?
                    if (pagView?.visibility != View.GONE) {
                        pagView?.stop()
                        pagView?.freeCache()
                        pagView!!.visibility = View.GONE
                    }
                }
            }

            21 -> {
                val callback = payload as ResultListener
                callback.onResult(200, t, "")
            }

            22 -> {
                val throwable: Throwable = t as Throwable
                HttpManager.handleRequestError("/room/fighter/queryBoxReward", throwable, payload as RewardCallback)
            }

            23 -> {
                val throwable: Throwable = t as Throwable
                HttpManager.handleRequestError("/fans/fanslist", throwable, payload as ResultCallback)
            }

            24 -> {
                val callback = payload as ResultCallback
                callback.onResult(200, t, "")
            }

            25 -> {
                val throwable: Throwable = t as Throwable
                HttpManager.handleRequestError("/fans/searchFollowList", throwable, payload as ResultCallback)
            }

            else -> {
                val throwable: Throwable = t as Throwable
                HttpManager.handleRequestError("/hd/aladdin-lamp/checkUserSign", throwable, payload as UserCallback)
            }
        }
    }

    override fun b(): ClipData {
        return (payload as ContentInfo).clip
    }

    /**
     * Only the status code, error and body bytes are forwarded, always with true as the first
     * flag. The URL string and response headers are dropped.
     */
    override fun notifyComplete(
        s: String?,
        statusCode: Int,
        e: Throwable?,
        bytes: ByteArray?,
        responseHeaders: MutableMap<Any?, Any?>?
    ) {
        (payload as UploadScheduler).handleUploadResult(true, statusCode, e, bytes)
    }

    /**
     * Clears the global recording flag before resetting the tip text, so the recorder state is off
     * even if the binding is stale.
     */
    override fun onFinish() {
        RecordController.setRecording(false)
        (payload as ChatInputBinding).tvTip.text = "00:00"
    }

    /**
     * Builds a fresh RefreshKernelImpl inner instance on each call and returns the animator it
     * produces, if any.
     */
    fun animateSpinner(toOffset: Int): ValueAnimator? {
        val srl = payload as SmartRefreshLayout
        return srl.RefreshKernelImpl().animSpinner(toOffset)
    }

    fun moveSpinner(anInt: Int, isDragging: Boolean) {
        (payload as SmartRefreshLayout).RefreshKernelImpl().moveSpinner(anInt, isDragging)
    }

    /**
     * The config options are unused. The bitmap resource is wrapped lazily with the payload
     * Resources, so no drawable is created until it is requested.
     */
    override fun transcode(base: Resource<android.graphics.Bitmap>, config: Options): Resource<android.graphics.drawable.BitmapDrawable>? {
        val resource = payload as Resources
        return if (base == null) {
            null
        } else {
            LazyBitmapDrawableResource.obtain(resource, base)
        }
    }

    override fun getExtras(): Bundle? {
        return (payload as ContentInfo).extras
    }

    override fun h(): Int {
        return (payload as ContentInfo).flags
    }

    override fun i(): ContentInfo {
        return payload as ContentInfo
    }

    /**
     * A non-empty origin is rejected with IllegalStateException. Otherwise the event is recorded
     * as "_err" under origin "auto", with the current wall-clock time and both boolean flags set.
     */
    override fun logErrorEvent(origin: String?, name: String?, params: Bundle?) {
        val measurementServiceClient = payload as EventRecorder
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        measurementServiceClient.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun k(): Int {
        return (payload as ContentInfo).source
    }

    /**
     * Same request as onLoadMore except that the flag is true. The flag is passed both to the
     * member query and to the dispatcher that handles its result, alongside the fragment's page
     * size.
     */
    override fun onRefresh(layout: RefreshLayout) {
        val fragment = payload as RoomBlackListFragment
        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        VoiceRoomManager.listRoomMemberByRole(
            viewLifecycleOwner, true, "LIMITED", fragment.pageSize, LambdaDispatcher(fragment, true, 4)
        )
    }

    fun onAnimationEnd(animation: Animator?) {
        (payload as SmartRefreshLayout).RefreshKernelImpl().onAutoRefreshAnimationEnd(animation, false)
    }

    /**
     * getInt throws JSONException when settings_version is absent. Version 3 and every other
     * version end up with the same ActionHolder(20). Unknown versions only add an error log.
     */
    fun parseSettings(json: JSONObject): SettingsData {
        val settingsVersion = json.getInt("settings_version")

        val settingsJsonTransform: SettingsParser = when (settingsVersion) {
            3 -> ActionHolder(20)
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    ("Could not determine SettingsJsonTransform"
                            + " for settings version " + settingsVersion
                            + ". Using default settings values."),
                    null
                )

                ActionHolder(20)
            }
        }

        // The payload must be an ActionHolder. It is handed to the parser as the current-time
        // source argument along with the JSON.
        return settingsJsonTransform.parseSettings(payload as ActionHolder, json)
    }

    /**
     * One second is subtracted from the whole seconds left. For example, 15000 ms gives 14, shown
     * as "00:14". 9500 ms gives 8, which goes through Q_2.m with "0". Values of 60 or more are not
     * split into minutes.
     */
    override fun onTick(millisUntilFinished: Long) {
        val second = millisUntilFinished / 1000 - 1L
        (payload as ChatInputBinding).tvTip.text =
            "00:" + (if (second < 10L) Q_2.m(second, "0") else second)
    }

    override fun onLoadMore(layout: RefreshLayout) {
        val fragment = payload as RoomBlackListFragment
        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        VoiceRoomManager.listRoomMemberByRole(
            viewLifecycleOwner, false, "LIMITED", fragment.pageSize, LambdaDispatcher(fragment, false, 4)
        )
    }

    /**
     * Returns the parsed JSON, or null when the file is missing or when reading or parsing throws.
     * The finally block closes the stream on every path, including the early return.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }

        var fis: FileInputStream? = null

        try {
            val settingsFile = payload as File
            if (settingsFile.exists()) {
                fis = FileInputStream(settingsFile)
                val settingsJsonString = StreamUtils.readString(fis)
                return JSONObject(settingsJsonString)
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeQuietly(fis, "Error while closing settings cache file.")
        }

        return null
    }

    /**
     * The duplicate check and the insertion share one lock on impl.e. Two threads therefore cannot
     * both add the same listener. A listener equal to an existing pair's first element is logged
     * and ignored.
     */
    fun registerEventListener(listener: AnalyticsEventListener) {
        val impl = payload as i0_2
        val eventInterceptor = synchronized(impl.e) {
            for (i in impl.e.indices) {
                if (listener == (impl.e[i] as Pair<*, *>).first) {
                    Log.w(impl.a, "OnEventListener already registered.")
                    return
                }
            }
            val interceptor = h0_2(listener)
            impl.e.add(Pair(listener, interceptor))
            interceptor
        }

        // Direct registration is tried only when impl.h is set. Any of the caught exceptions
        // leaves the method running on to the j0_2 fallback, as does a null impl.h. Only a
        // successful direct call returns early.
        if (impl.h != null) {
            try {
                impl.h.registerOnMeasurementEventListener(eventInterceptor)
                return
            } catch (e: RemoteException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: BadParcelableException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalArgumentException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: IllegalStateException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NetworkOnMainThreadException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: NullPointerException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: SecurityException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            } catch (e: UnsupportedOperationException) {
                Log.w(
                    impl.a,
                    "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                )
            }
        }
        impl.b(j0_2(impl, eventInterceptor, 3))
    }

    fun setRefreshState(state: RefreshState) {
        (payload as SmartRefreshLayout).RefreshKernelImpl().setState(state)
    }

    /**
     * Only kind 26 has a custom form. Every other kind uses the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            26 -> "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    fun logEvent(
        action: Int,
        eventIdOpaque: String?,
        extras: MutableList<Any?>,
        toMonitor: Boolean,
        toDefault: Boolean
    ) {
        val eventLogger: BaseComponent = payload as BaseComponent
        // The action is turned into an ordinal, then mapped to a level. 1 is debug, 2 is error, 3
        // is warning, 4 is verbose, and any other or missing mapping is info.
        val listeners = when (LogLevelSwitch.mapping[EnumOrdinals.ordinalOf(action)]) {
            1 -> eventLogger.logger().debug
            // toMonitor takes priority over toDefault. For example, toMonitor false with toDefault
            // false picks localError, while toDefault true picks the plain error channel.
            2 -> if (toMonitor) eventLogger.logger().monitorError else if (!toDefault) eventLogger.logger().localError else eventLogger.logger().error
            3 -> if (toMonitor) eventLogger.logger().monitorWarning else if (!toDefault) eventLogger.logger().localWarning else eventLogger.logger().warn
            4 -> eventLogger.logger().verbose
            else -> eventLogger.logger().info
        }
        // The extras count selects the overload. The two-argument form puts extras[0] before the
        // event id. An empty list, or one with more than three entries, logs the id alone and
        // drops the extras.
        when (extras.size) {
            3 -> listeners.logThreeArgs(
                eventIdOpaque,
                extras[0],
                extras[1],
                extras[2]
            )

            2 -> listeners.logTwoArgs(extras[0], eventIdOpaque, extras[1])
            1 -> listeners.logOneArg(extras[0], eventIdOpaque)
            else -> listeners.log(eventIdOpaque)
        }
    }

    /**
     * Any remaining entry is an error, and the message includes the stack size and its top value.
     */
    @Throws(IOException::class)
    fun expectEmptyStack() {
        val data = payload as ArrayDeque<*>
        if (!data.isEmpty()) {
            throw IOException(
                "data item not completed, stackSize: ${data.size} scope: ${peekScope()}"
            )
        }
    }

    /**
     * Only a top value of -1 or -2 raises an error on mismatch. Any other differing value returns
     * quietly. For example, top 5 with dataItem 7 returns, while top -1 with dataItem 7 throws. An
     * empty stack reads as 0.
     */
    @Throws(IOException::class)
    fun expectScope(dataItem: Long) {
        val key = peekScope()
        if (key == dataItem) {
            return
        }
        val keyfinal = when (key) {
            -1L, -2L -> key
            else -> return
        }
        throw IOException(
            BuilderUtils.start(dataItem, "expected non-string scope or scope ", " but found ")
                .append(keyfinal)
                .toString()
        )
    }

    /**
     * Returns 0 for an empty deque. Otherwise it returns the head element, which must be a Long or
     * the cast throws.
     */
    fun peekScope(): Long {
        val data = payload as ArrayDeque<*>
        if (data.isEmpty()) {
            return 0L
        }
        return data.peek() as Long
    }

}
