/*
 * Runs one of many unrelated background jobs, picked by the integer given to the constructor, so
 * one Runnable type can be posted for each job. The jobs post app bus events, replay stored in-app
 * purchases, restore a saved session, load or refresh cached models, start instrumentation and
 * integrity checks, finish settings callbacks, flush, persist or re-query queued app events, and
 * load data filter rules. Many jobs first ask CrashShield whether the owning class is flagged and
 * skip the work if so. They also send any Throwable they catch back to CrashShield for that class.
 */
package app.room.background2

import android.app.ActivityManager
import android.preference.PreferenceManager
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWebConfig
import com.nw.nawa.voice.business.home.event.EventUpdateMine
import com.nw.nawa.voice.business.room.event.EventDefault2MemberTask
import com.nw.nawa.voice.business.room.event.EventRoomUpdateSeatLocation
import com.nw.nawa.voice.global.EventOpenVipF
import config.AppSettingsManager
import config.AttributionIdentifierReader
import config.Feature
import config.FeatureManager
import config.GateKeepers
import config.SettingsCallback
import config.SettingsLoader
import crashshield.CrashShield
import datafilter.DataFilterManager
import datafilter.DataFilterRules
import eventstore.EventCollection
import events.AppIdKey
import events.EventCacheLoader
import events.EventLogSettings
import events.EventQueue
import events.EventStore
import filterrules.FilterRuleParser
import flushing.FlushPolicy
import iap.InAppPurchaseAutoLogger
import iap.InAppPurchaseHelper
import iap.InAppPurchaseTracker
import instrument.InstrumentManager
import integrity.IntegrityManager
import model.ModelManager
import org.json.JSONException
import org.json.JSONObject
import process.ProcessErrorChecker
import roomstate.RoomState
import sdk.SdkContext
import session.SessionManager
import session.SourceApplicationInfo
import sessiondata.SessionInfo
import java.util.UUID

/**
 * Holds only the job selector, so each run() call repeats the chosen job. A taskId outside 0 to
 * 22, including a negative one, runs the data filter setup in the else branch.
 */
class BackgroundTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val event = EventRoomUpdateSeatLocation()
                LiveEventBus.get(EventRoomUpdateSeatLocation::class.java).post(event)
                // After the seat event is posted, a seatLocationState of 3 is moved to 2. Any
                // other value is left as is, so running this case again changes nothing more.
                if (RoomState.seatLocationState == 3) {
                    RoomState.seatLocationState = 2
                }
            }

            1 -> {
                val billingImpl = SdkContext.getApplicationContext()
                // 查询一次性商品购买
                val purchase = InAppPurchaseHelper.getPurchasesInapp(billingImpl, InAppPurchaseTracker.inAppBillingObj)
                // purchaseResult starts as the in-app list and is replaced by the history query
                // only when that list is empty.
                var purchaseResult: ArrayList<*>? = purchase
                if (purchase.isEmpty()) {
                    // 无结果时查询购买历史
                    val billingObj = InAppPurchaseTracker.inAppBillingObj
                    // history stays null when CrashShield has flagged the helper or the query
                    // throws, and logPurchases then receives that null.
                    var history: ArrayList<*>? = null
                    if (!CrashShield.isObjectCrashing(InAppPurchaseHelper::class.java)) {
                        try {
                            val emptyResult = ArrayList<Any?>()
                            // History is queried only when a billing object exists and the billing
                            // service class with a getPurchaseHistory method can be loaded.
                            // Otherwise an empty list is logged instead.
                            history = if (billingObj != null) {
                                val helper = InAppPurchaseHelper.instance
                                val billingClass = helper.loadClass(billingImpl, "com.android.vending.billing.IInAppBillingService")
                                if (billingClass != null && helper.getMethod(billingClass, "getPurchaseHistory") != null) {
                                    helper.filterPurchases(helper.getPurchaseHistory(billingImpl, billingObj))
                                } else {
                                    emptyResult
                                }
                            } else {
                                emptyResult
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(InAppPurchaseHelper::class.java, e)
                        }
                    }
                    purchaseResult = history
                }
                InAppPurchaseTracker.logPurchases(billingImpl, purchaseResult, false)
            }

            2 -> {
                val billingImpl = SdkContext.getApplicationContext()
                // 查询一次性商品购买
                val purchase = InAppPurchaseHelper.getPurchasesInapp(billingImpl, InAppPurchaseTracker.inAppBillingObj)
                // One-time purchases are logged first with the subscription flag false.
                // Subscriptions are then queried separately and logged with the flag true.
                InAppPurchaseTracker.logPurchases(billingImpl, purchase, false)
                // 查询订阅商品购买
                val billingObj = InAppPurchaseTracker.inAppBillingObj
                // Remains null if CrashShield skips or catches the subscription query, and is
                // passed on to logPurchases as null.
                var purchaseResult: ArrayList<*>? = null
                if (!CrashShield.isObjectCrashing(InAppPurchaseHelper::class.java)) {
                    try {
                        val helper = InAppPurchaseHelper.instance
                        purchaseResult = helper.filterPurchases(helper.getPurchases(billingImpl, billingObj, "subs"))
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(InAppPurchaseHelper::class.java, e)
                    }
                }
                InAppPurchaseTracker.logPurchases(billingImpl, purchaseResult, true)
            }

            3 -> InAppPurchaseAutoLogger.startIapLogging()

            // Restores a saved session only when none is active, so an existing session is not
            // overwritten.
            4 -> if (SessionManager.currentSession == null) {
                val pref = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
                val startTime = pref.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                val endTime = pref.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                val sessionIDStr = pref.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                var sessionInfo: SessionInfo? = null
                // All three stored values must be present. A start or end time of 0 or a missing
                // id leaves sessionInfo null, so currentSession stays null. For example, start
                // 1000, end 5000 and a stored id restore a session, while end 0 restores none.
                if (startTime != 0L && endTime != 0L && sessionIDStr != null) {
                    val restored = SessionInfo(startTime, endTime)
                    restored.interruptionCount = pref.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                    val sourcePref = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
                    var sourceApplicationInfo: SourceApplicationInfo? = null
                    // Source app info is attached only when the calling package key exists.
                    // Without that key the restored session has no source info.
                    if (sourcePref.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                        val callingPackage = sourcePref.getString(
                            "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                            null
                        )
                        val openedByAppLink = sourcePref.getBoolean(
                            "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                            false
                        )
                        sourceApplicationInfo = SourceApplicationInfo(0, callingPackage, openedByAppLink)
                    }
                    restored.sourceApplicationInfo = sourceApplicationInfo
                    // restoreTime records when this restore ran, not any time read from storage.
                    restored.restoreTime = System.currentTimeMillis()
                    // UUID.fromString throws IllegalArgumentException for a malformed stored id,
                    // and this case has no catch around it, so the exception leaves run.
                    restored.sessionId = UUID.fromString(sessionIDStr)
                    sessionInfo = restored
                }
                SessionManager.currentSession = sessionInfo
            }

            5 -> {
                val modelManager = ModelManager.instance
                if (!CrashShield.isObjectCrashing(ModelManager::class.java)) {
                    try {
                        val sharedPreferences = SdkContext.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val modelsStr = sharedPreferences.getString("models", null)
                        // An absent or empty stored string yields an empty JSONObject. That makes
                        // the cache check below fail and forces a fetch.
                        var models = if (modelsStr != null && modelsStr.length != 0) {
                            JSONObject(modelsStr)
                        } else {
                            JSONObject()
                        }
                        val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        // 缓存的模型三天内有效
                        var cacheValid = false
                        // The cache is used only when model requests are enabled, some models are
                        // stored, the model manager is not flagged and a request time was saved.
                        if (FeatureManager.isEnabled(Feature.ModelRequest) && models.length() != 0 &&
                            !CrashShield.isObjectCrashing(modelManager) && requestTimestamp != 0L
                        ) {
                            try {
                                // 259200000 ms is 72 hours. A request made 48 hours ago (172800000
                                // ms) keeps the cache, while one made 96 hours ago triggers a new
                                // fetch.
                                if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                    cacheValid = true
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(modelManager, e)
                            }
                        }
                        if (!cacheValid) {
                            // A null fetch result returns from run entirely, so no models are
                            // added and the stored cache and timestamp stay unchanged.
                            models = modelManager.fetchModels() ?: return
                            // The new models and the current time are saved together, so the next
                            // run measures the three days from this fetch.
                            sharedPreferences.edit().putString("models", models.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        // Models are added before the model features are enabled.
                        modelManager.addModels(models)
                        modelManager.enableModelFeatures()
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Exceptions end in the empty handler above without any report. Only other
                        // Throwables, such as Errors, reach CrashShield here.
                        CrashShield.handleThrowable(ModelManager::class.java, e)
                    }
                }
            }

            // Both the guard and the error report use ModelManager's flag, not
            // InstrumentManager's.
            6 -> if (!CrashShield.isObjectCrashing(ModelManager::class.java)) {
                try {
                    InstrumentManager.start()
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ModelManager::class.java, e)
                }
            }

            // There are two nested guards: the outer one checks ModelManager and the inner one
            // IntegrityManager, so a flag on either skips the update.
            7 -> if (!CrashShield.isObjectCrashing(ModelManager::class.java)) {
                try {
                    if (!CrashShield.isObjectCrashing(IntegrityManager::class.java)) {
                        try {
                            IntegrityManager.enabled = true
                            // The sample flag is read from a gatekeeper keyed by the application
                            // id, with false passed as the default.
                            IntegrityManager.sampleEnabled = GateKeepers.getValue(
                                "FBSDKFeatureIntegritySample",
                                SdkContext.getApplicationId(),
                                false
                            )
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(IntegrityManager::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ModelManager::class.java, e)
                }
            }

            8 -> {
                val event = EventDefault2MemberTask()
                LiveEventBus.get(EventDefault2MemberTask::class.java).post(event)
            }

            9 -> if (!CrashShield.isObjectCrashing(InstrumentManager::class.java)) {
                try {
                    val started = InstrumentManager.started
                    // Installs the handler only while the started flag is false, setting the flag
                    // first, so later runs of this case do nothing.
                    if (!started.get()) {
                        started.set(true)
                        InstrumentManager.handler.install()
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(InstrumentManager::class.java, e)
                }
            }

            10 -> {
                val open = EventOpenVipF(6)
                LiveEventBus.get(EventOpenVipF::class.java).post(open)
            }

            11 -> {
                val loading = SettingsLoader.loading
                if (!CrashShield.isObjectCrashing(SettingsLoader::class.java)) {
                    try {
                        try {
                            // Every registered callback gets onLoaded(true), with the count taken
                            // once before the loop.
                            val callbacks = SettingsLoader.callbacks
                            val size = callbacks.size
                            var i = 0
                            while (i < size) {
                                val callback = callbacks[i]
                                i++
                                (callback as SettingsCallback).onLoaded(true)
                            }
                        } finally {
                            // The finally clears the loading flag even when a callback throws; the
                            // Throwable then goes on to CrashShield.
                            loading.set(false)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SettingsLoader::class.java, e)
                    }
                }
            }

            12 -> if (!CrashShield.isObjectCrashing(ProcessErrorChecker::class.java)) {
                try {
                    // The activity manager is looked up by its service name string and cast before
                    // the check runs on it.
                    val inSystemModal = SdkContext.getApplicationContext().getSystemService("activity")
                    ProcessErrorChecker.check(inSystemModal as ActivityManager)
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    // As in the model case, Exceptions end silently in the empty catch and only
                    // other Throwables are reported.
                    CrashShield.handleThrowable(ProcessErrorChecker::class.java, e)
                }
            }

            13 -> {
                val event = EventUpdateMine()
                LiveEventBus.get(EventUpdateMine::class.java).post(event)
            }

            14 -> AgentWebConfig.syncCookies()

            15 -> com.netease.nimlib.biz.c.d.d_2.d()

            16 -> {
                val receiverState = Runnable { }
            }

            17 -> {
            }

            18 -> Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled")

            19 -> EventCacheLoader.load()

            20 -> if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                try {
                    EventQueue.scheduledFlush = null
                    val mode = EventLogSettings.mode
                    // The stored scheduled flush is cleared in every case. A flush with reason 2
                    // then runs unless the flush policy reports behavior 2.
                    if (FlushPolicy.getFlushBehavior() != 2) {
                        EventQueue.flush(2)
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, e)
                }
            }

            21 -> if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                try {
                    // Events are persisted before the collection is replaced. In the other order,
                    // the pending events would be dropped unsaved.
                    EventStore.persistEvents(EventQueue.eventCollection)
                    EventQueue.eventCollection = EventCollection(2)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, e)
                }
            }

            22 -> {
                // A HashSet keeps each application id once, so an app with several keys is queried
                // only once.
                val appIds = HashSet<String>()
                val eventCollection = EventQueue.eventCollection
                // keys stays null when EventQueue is flagged or keySet throws. orEmpty then makes
                // both loops do nothing.
                var keys: Set<AppIdKey>? = null
                if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        keys = EventQueue.eventCollection.keySet()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java, e)
                    }
                }
                for (key in keys.orEmpty()) {
                    appIds.add(key.applicationId)
                }
                for (appId in appIds) {
                    // Every app id here is queried with true as the second argument, while the
                    // data filter branch passes false.
                    AppSettingsManager.queryAppSettings(appId, true)
                }
            }

            else -> if (!CrashShield.isObjectCrashing(DataFilterManager::class.java)) {
                try {
                    val identifiers = AttributionIdentifierReader.read(SdkContext.getApplicationContext())
                    // Filter setup runs when no identifiers can be read or tracking is not
                    // limited. With tracking limited nothing happens, and enabled keeps its
                    // previous value.
                    if (identifiers == null || !identifiers.isTrackingLimited) {
                        val manager = DataFilterManager.instance
                        if (!CrashShield.isObjectCrashing(manager)) {
                            try {
                                val settings = AppSettingsManager.queryAppSettings(SdkContext.getApplicationId(), false)
                                if (settings != null) {
                                    val rulesJson = settings.filterRules
                                    if (rulesJson != null) {
                                        try {
                                            // Rules are cleared before the JSON is parsed, so
                                            // malformed rule text leaves the rule list empty and
                                            // the JSONException is ignored.
                                            DataFilterRules.getRules().clear()
                                            FilterRuleParser.parse(JSONObject(rulesJson))
                                        } catch (e: JSONException) {
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(manager, e)
                            }
                        }
                        // enabled is set once the identifier check passes, whether or not settings
                        // or rules were found, and even when the manager instance is flagged.
                        DataFilterManager.enabled = true
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(DataFilterManager::class.java, e)
                }
            }
        }
    }

    private fun doNothing() {

    }
}
