/*
 * Bundles many unrelated callbacks into one class. The kind fixed at construction picks the branch
 * for the methods that several roles share (accept, onRefresh, onLoadMore, toString), and target
 * holds the object that every method casts to and works on. Roles here include a refresh and
 * load-more listener for three list screens, HTTP result and error forwarding, content-info
 * builder wrapping, countdown text, latch release, consent status storage, analytics session
 * tracking and settings loading for crash reports. Each method assumes its own target type, so
 * calling a method on an instance built for another role fails at the cast. The consent role can
 * write its map out through toString and read it back through parse.
 */
package app.dalvotec

import analytics.AnalyticsService
import analytics.AppEventListener
import analytics.ConsentSource
import analytics.ConsentType
import analytics.FeatureFlags
import analytics.MeasurementHost
import analytics.SessionTracker
import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import androidx.core.view.ContentInfoCompat
import androidx.core.view.c_2
import androidx.datastore.preferences.protobuf.Q_2
import app.binding.CountdownBinding
import binding.SettingsLoader
import com.google.android.gms.internal.measurement.s4_2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.event.EventReqUpdateTopBanner
import com.nw.nawa.voice.global.EventOpenFamilyApply
import compat.ContentInfoCalls
import app.rx.ValueConsumer
import app.timer.CountdownListener
import crash.CrashReportController
import crash.CrashUtils
import app.installation.TaskAwaiter
import crash.UncaughtExceptionTask
import app.home3.HotHomeFragment
import app.network.HttpManager
import network.HttpGetRequest
import app.home2.NewCountryFragment
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import runnable.DeferredCall
import schedule.RefreshScheduler
import select.ItemSelectListener
import settingsapi.SettingsHttpCall
import settingsdata.SettingsRequest
import shared.ValueHolder
import tasks.CompletionSignal
import tasks.TaskCancelListener
import tasks.TaskCompletion
import tasks.TaskContinuation
import tasks.TaskFailureListener
import tasks.TaskSuccessListener
import app.worker.WorkerThreadFactory
import timer.CountdownState
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class TaggedDelegate : OnRefreshLoadMoreListener, ValueConsumer<Any?>, ItemSelectListener, CountdownListener,
    AppEventListener, c_2, TaskFailureListener, TaskSuccessListener<Any?>, TaskCancelListener,
    TaskContinuation<Any?, Any?> {

    /**
     * Generic form: kind chooses the branch in the shared methods, and target must match what
     * those branches cast to, for example kind 0 with a DalvoTecHistoryFragment.
     */
    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Target comes from initialTarget: a new list for kind 26, a latch with count 1 for kind 27,
     * and an empty consent map for every other kind.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    /**
     * Kind 12 with a private copy of the map, so later puts do not reach the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 12
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        copy.putAll(map)
        target = copy
    }

    constructor(factory: WorkerThreadFactory) {
        kind = 17
        // Kind 17 with a pool that keeps no idle core threads. Each task goes straight to a thread
        // through the zero-capacity queue, a new thread is created whenever none is free, and
        // threads idle for 60 seconds end.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), factory)
    }

    /**
     * Kind 25 wraps a content-info builder made from the clip and source; the single-letter
     * overrides and setExtras write into that builder, and build produces the result.
     */
    constructor(data: ClipData, source: Int) {
        kind = 25
        target = ContentInfoCalls.newBuilder(data, source)
    }

    constructor(compat: ContentInfoCompat) {
        kind = 25
        ContentInfoCalls.checkApiLevel()
        target = ContentInfoCalls.builderFrom(compat.toContentInfo())
    }

    override fun onItemSelected(text: Int) {
        LiveEventBus.get(EventOpenFamilyApply::class.java).post(EventOpenFamilyApply(text))
    }

    /**
     * Kinds 4, 7, 9, 19, 21 and 23 cast the value to Throwable and report it under their endpoint
     * path. Every other kind, including unlisted ones, forwards the value to target as a result.
     */
    override fun accept(result: Any?) {
        when (kind) {
            3 -> HttpManager.deliverResult(target, result)
            4 -> HttpManager.handleRequestError("/user/checkChat", result as Throwable, target)
            7 -> HttpManager.handleRequestError("/index/getNewUserRoomList", result as Throwable, target)
            8 -> HttpManager.deliverResult(target, result)
            9 -> HttpManager.handleRequestError("/allrank/getNewUserRank", result as Throwable, target)
            10 -> HttpManager.deliverResult(target, result)
            19 -> HttpManager.handleRequestError("/room/fighter/queryBoxPrizeRecords", result as Throwable, target)
            20 -> HttpManager.deliverResult(target, result)
            21 -> HttpManager.handleRequestError("/room/fighter/queryRoomBoxInfo", result as Throwable, target)
            22 -> HttpManager.deliverResult(target, result)
            23 -> HttpManager.handleRequestError("/fans/following", result as Throwable, target)
            24 -> HttpManager.deliverResult(target, result)
            else -> HttpManager.deliverResult(target, result)
        }
    }

    /**
     * Debounces: removing the pending task first means several calls within 100 ms lead to a
     * single run, 100 ms after the last call.
     */
    fun onRefresh() {
        val scheduler = target as RefreshScheduler
        val handler = scheduler.handler
        val task = scheduler.refreshTask
        handler.remove(task)
        handler.postDelayed(task, 100L)
    }

    override fun build(): ContentInfoCompat = ContentInfoCompat.toContentInfoCompat((target as ContentInfo.Builder).build())
    override fun c(i: Int) = ContentInfoCalls.setSource(target as ContentInfo.Builder, i)
    override fun e(u: Uri) = ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, u)
    override fun f(i: Int) = ContentInfoCalls.setFlags(target as ContentInfo.Builder, i)
    override fun g(data: ClipData) = ContentInfoCalls.setClip(target as ContentInfo.Builder, data)
    override fun onFinish() {
        CountdownState.setRunning(false)
        (target as CountdownBinding).tvCountdown.text = "00:00"
    }
    override fun releaseLatch() = (target as CountDownLatch).countDown()
    override fun setExtras(b: Bundle?) = ContentInfoCalls.setExtras(target as ContentInfo.Builder, b)

    /**
     * Holding the controller's lock makes a second crashing thread wait until the first report
     * task finishes. A timeout or any other failure while awaiting is only logged, never rethrown.
     */
    fun handleUncaughtException(settings: SettingsLoader, thread: Thread, error: Throwable) {
        val controller = target as CrashReportController
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + error + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val task = controller.worker.submitTask(
                UncaughtExceptionTask(controller, currentTimeMillis, error, thread, settings)
            )
            try {
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * With an empty value the event is dropped, and a warning is logged only if a host exists.
     * Otherwise the work is handed to the service's worker rather than run on the caller's thread.
     */
    override fun logEvent(value: String?, name: String?, params: Bundle?) {
        val service = target as AnalyticsService
        if (TextUtils.isEmpty(value)) {
            val host = service.host
            if (host != null) {
                val logger = host.logger
                AnalyticsService.checkLogger(logger)
                logger.warnings.logValue(name, "AppId not known when logging event")
            }
            return
        }
        service.worker().execute(DeferredCall(this, value, name, params, 7, false))
    }

    /**
     * Kind 0 refreshes the history list and kind 6 the country room list. Any other kind is taken
     * to be the hot home screen, which also posts a top banner update event.
     */
    override fun onRefresh(layout: RefreshLayout) {
        when (kind) {
            0 -> DalvoTecHistoryFragment.requestRecords(target as DalvoTecHistoryFragment, true)
            6 -> (target as NewCountryFragment).loadCountryRooms(true)
            else -> {
                (target as HotHomeFragment).loadMainData(true)
                val event = EventReqUpdateTopBanner()
                LiveEventBus.get(EventReqUpdateTopBanner::class.java).post(event)
            }
        }
    }

    /**
     * An IO failure leaves json null and skips every step below it, including the cache write and
     * completing the pending task. On success the settings are parsed, cached, and the instance
     * identifier is saved to shared preferences. The settings are then stored and used to complete
     * the pending task.
     */
    override fun fetchSettings(v: Any?): CompletionSignal<Any?> {
        val loader = target as SettingsLoader
        val spiCall = loader.spiCall as SettingsHttpCall
        val request = loader.request as SettingsRequest
        val url = spiCall.url
        var writer: FileWriter? = null
        var json: JSONObject?
        try {
            val params = SettingsHttpCall.queryParamsFor(request)
            val httpRequest = HttpGetRequest(url, params)
            httpRequest.header("User-Agent", "Crashlytics Android SDK/18.6.4")
            httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN")
            SettingsHttpCall.applyHeaders(httpRequest, request)
            val requestMessage = "Requesting settings from " + url
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", requestMessage, null)
            }
            val paramsMessage = "Settings query params were: " + params
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", paramsMessage, null)
            }
            json = spiCall.parseResponse(httpRequest.execute())
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Settings request failed.", e)
            json = null
        }
        if (json != null) {
            val settings = (loader.jsonParser as ValueHolder).parseSettings(json)
            val cache = loader.cacheFile as ValueHolder
            val expiresAt = settings.expiresAt
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // expires_at is added before the write so that the cached copy carries its expiry;
                // a failed write is only logged, and the settings are still applied.
                json.put("expires_at", expiresAt)
                writer = FileWriter(cache.value as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                // Also runs when opening the file failed and writer is still null.
                CrashUtils.closeOrLog(writer, "Failed to close settings writer.")
            }
            SettingsLoader.logSettings(json, "Loaded settings: ")
            val instanceId = request.instanceId
            val editor = (loader.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (loader.settings as AtomicReference<Any?>).set(settings)
            ((loader.pendingSettings as AtomicReference<*>).get() as TaskCompletion).trySetResult(settings)
        }
        return com.bumptech.glide.c_2.j(null)
    }

    /**
     * Acts only when the session has timed out. It sets the new-session flag, then starts a
     * session at once if the process importance is 100, the platform's foreground value; otherwise
     * the flag stays set for a later checkSession.
     */
    fun checkAppForeground() {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val prefs = tracker.prefs()
        if (prefs.hasSessionTimedOut(System.currentTimeMillis())) {
            tracker.prefs().startNewSession.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                tracker.logger().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Shows one second less than the whole seconds left: 15,200 ms gives 14, displayed as 00:14.
     * Below 10, the number is passed with "0" to a helper first.
     */
    override fun onTick(millis: Long) {
        val seconds = millis / 1000 - 1L
        val value: Any = if (seconds < 10L) Q_2.m(seconds, "0") else seconds
        (target as CountdownBinding).tvCountdown.text = "00:" + value
    }

    /**
     * Failure and success both release the latch, so a waiting thread resumes either way.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Same routing as onRefresh, but with false to load the next page; the hot home branch posts
     * no banner event here.
     */
    override fun onLoadMore(layout: RefreshLayout) {
        when (kind) {
            0 -> DalvoTecHistoryFragment.requestRecords(target as DalvoTecHistoryFragment, false)
            6 -> (target as NewCountryFragment).loadCountryRooms(false)
            else -> (target as HotHomeFragment).loadMainData(false)
        }
    }

    /**
     * The timeout test has to read the previous last-active time before it is overwritten with
     * time. A timed-out session sets the new-session flag, which then makes startSession run
     * below.
     */
    fun checkSession(time: Long) {
        val tracker = target as SessionTracker
        val host = tracker.host as MeasurementHost
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        if (tracker.prefs().hasSessionTimedOut(time)) {
            tracker.prefs().startNewSession.set(true)
            s4_2.a()
            if (host.config.isEnabled(null, FeatureFlags.resetOnNewSession)) {
                host.sessionHandler().onNewSession()
            }
        }
        tracker.prefs().lastActiveTime.set(time)
        if (tracker.prefs().startNewSession.get()) {
            startSession(time)
        }
    }

    /**
     * Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION,
     * and anything else to UNSET. The result replaces any earlier entry for u.
     */
    fun setStatusFromCode(u: ConsentType, code: Int) {
        val r: ConsentSource
        when (code) {
            -30 -> r = ConsentSource.TCF
            -20 -> r = ConsentSource.API
            -10 -> r = ConsentSource.MANIFEST
            0 -> r = ConsentSource.API
            30 -> r = ConsentSource.INITIALIZATION
            else -> r = ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>).put(u, r)
    }

    fun putStatus(u: ConsentType, status: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>).put(u, status)
    }

    /**
     * True only when the host has no app id and its logger is loggable at level 3; a non-empty app
     * id always gives false.
     */
    fun hasConsentLevel(): Boolean {
        val host = target as MeasurementHost
        if (TextUtils.isEmpty(host.appId)) {
            val logger = host.logger
            AnalyticsService.checkLogger(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }

    /**
     * For kind 12, the text is "1" followed by one code character per consent type in enum order,
     * with UNSET standing in for missing entries, so parse can read it back. For example, two
     * types give three characters.
     */
    override fun toString(): String {
        when (kind) {
            12 -> {
                // A leading '1' followed by one source code per consent type
                val sb = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (target as EnumMap<*, *>)[type] as ConsentSource?
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    sb.append(source.code)
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Does nothing when the host is disabled. The session id is time in whole seconds, so 5,500 ms
     * gives 5. It is recorded as the _sid property and in prefs, the new-session flag is cleared
     * and an _s event is logged; an _ssr event follows only when a stored _ffr value is non-empty.
     */
    fun startSession(time: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        if (host.isEnabled()) {
            tracker.prefs().lastActiveTime.set(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            tracker.logger().debug.logValue(elapsedRealtime, "Session started, time")
            val sessionId = time / 1000L
            tracker.eventLogger().recordUserProperty(time, sessionId, "auto", "_sid")
            tracker.prefs().sessionId.set(sessionId)
            tracker.prefs().startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            tracker.eventLogger().logEvent(time, bundle, "auto", "_s")
            val ffr = tracker.prefs().ffr.get()
            if (!TextUtils.isEmpty(ffr)) {
                val ffrBundle = Bundle()
                ffrBundle.putString("_ffr", ffr)
                tracker.eventLogger().logEvent(time, ffrBundle, "auto", "_ssr")
            }
        }
    }

    companion object {
        @JvmStatic
        fun parse(s: String): TaggedDelegate {
            val enumMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            // The length test guarantees one character for every type, so s[pos++] cannot run past
            // the end.
            if (s.length > ConsentType.values().size && s[0] == '1') {
                val types = ConsentType.values()
                var pos = 1

                for (type in types) {
                    val c = s[pos++]
                    var status = ConsentSource.UNSET
                    for (candidate in ConsentSource.values()) {
                        if (candidate.code == c) {
                            status = candidate
                            break
                        }
                    }

                    enumMap.put(type, status)
                }

                return TaggedDelegate(enumMap)
            }

            return TaggedDelegate(12)
        }

        private fun initialTarget(kind: Int): Any {
            when (kind) {
                26 -> return ArrayList<Any?>()
                27 -> return CountDownLatch(1)
            }

            return EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        }
    }

    /**
     * The kind of delegate it is.
     */
    val kind: Int

    /**
     * The instance that the delegate is acting for.
     */
    val target: Any
}
