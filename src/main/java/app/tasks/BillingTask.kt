/*
 * Runs one of several unrelated jobs, chosen by the integer type fixed at construction: running a
 * Runnable, probing a billing service connection for supported API levels and reporting the setup
 * outcome, maintaining a disk cache, executing a background task, wrapping a measurement snapshot,
 * checking a measurement service, or capturing a view as Base64 JPEG text. Each constructor pairs
 * a type with its payload, and call casts payload back to the class its branch expects, so the two
 * must agree. The billing branch reads and writes connection state under the connection's lock and
 * delivers at most one result.
 */
package app.tasks

import billing.BillingLogs
import billing.BillingResults
import billing.BillingServiceConnection
import measurement.EventDispatcher
import measurement.MeasurementRequest
import measurement.MeasurementService
import measurement.SnapshotSource
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.google.android.gms.internal.measurement.MeasurementSnapshot
import com.google.android.gms.internal.play_billing.BillingLog
import com.google.android.gms.internal.play_billing.BillingServiceStub
import com.google.android.gms.internal.play_billing.ResultDetails
import com.google.android.gms.internal.play_billing.SetupEvent
import binder.BaseProxy
import cancellation.CanceledException
import diskcache.DiskCache
import loader.BackgroundTask
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class BillingTask : Callable<Any?> {

    /**
     * Selects the branch in call: 0 through 5 have their own branches, and every other value,
     * including 6, takes the view-capture branch.
     */
    val type: Int
    /**
     * Held as Any? and cast in call; because it is a var it can be assigned after construction,
     * which matters for the no-argument constructor that leaves it null.
     */
    var payload: Any? = null
    /**
     * Type 4 reads payload as a SnapshotSource, so one must be assigned before call runs.
     */
    constructor() {
        this.type = 4
    }
    constructor(type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
    }
    /**
     * Only the service is kept; type 5 reads it back as a MeasurementService.
     */
    constructor(service: MeasurementService, request: MeasurementRequest, key: String) {
        this.type = 5
        this.payload = service
    }

    /**
     * The view is held weakly so a queued task does not keep it alive; if it has been collected by
     * the time call runs, the result is an empty string.
     */
    constructor(view: View) {
        this.type = 6
        this.payload = WeakReference(view)
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        when (this.type) {
            0 -> {
                (payload as Runnable).run()
                return null
            }
            1 -> {
                val billingClient = payload as BillingServiceConnection
                // State is read once under the lock; if it is already 3 the task stops without
                // delivering any result. The value captured here later decides how the setup event
                // is logged.
                val priorState = synchronized(billingClient.impl.lock) {
                    if (billingClient.impl.state == 3) {
                        return null
                    }
                    billingClient.impl.state
                }
                var bundle: Bundle? = null
                if (!TextUtils.isEmpty(null)) {
                    bundle = Bundle()
                    bundle.putString("accountName", null)
                    BillingLog.putClientInfo(bundle, billingClient.impl.libraryVersion, billingClient.impl.libraryExtra)
                }
                // Holds the last code returned by the service, where 0 means the queried level is
                // supported; its value after the in-app probe decides between success and failure.
                var availabilityCode = 3
                // Reason code reported together with a failed setup
                var vClientResult = 0
                // Set only when an exception outside the three named kinds is caught.
                var errorDetail: String? = null
                try {
                    // The service reference is read under the lock, but every call on it below is
                    // made after the lock is released.
                    val asInterface = synchronized(billingClient.impl.lock) {
                        billingClient.impl.service
                    }
                    // With no bound service, state goes to 0 and NO_SERVICE is logged and
                    // delivered before returning, so the success and failure logging below is
                    // skipped.
                    if (asInterface == null) {
                        billingClient.impl.setState(0)
                        billingClient.impl.logFailure(119, 6, BillingResults.NO_SERVICE)
                        billingClient.deliverResult(BillingResults.NO_SERVICE)
                        return null
                    }
                    val packageName = billingClient.impl.context.packageName
                    // Check support for subscriptions
                    var i = 23
                    // Walks levels from 23 down to 3 and stops at the first that the service
                    // answers with 0; if none does, i is set to 0. For example, if 23 to 18 return
                    // non-zero and 17 returns 0, i ends at 17 and subscriptionsSupported becomes
                    // true.
                    while (true) {
                        if (i < 3) {
                            i = 0
                            break
                        }
                        // Without a bundle the request is written by hand into a parcel and sent
                        // with transaction code 1, reading an int from the reply; with a bundle
                        // the stub's typed isBillingSupported call is used instead.
                        if (bundle == null) {
                            val stub: BaseProxy = asInterface as BillingServiceStub
                            val typeFilter = stub.obtainData()
                            typeFilter.writeInt(i)
                            typeFilter.writeString(packageName)
                            typeFilter.writeString("subs")
                            val reply = stub.transact(typeFilter, 1)
                            availabilityCode = reply.readInt()
                            reply.recycle()
                        } else {
                            val stub = asInterface as BillingServiceStub
                            availabilityCode = stub.isBillingSupported(i, packageName, "subs", bundle)
                        }
                        if (availabilityCode == 0) {
                            BillingLog.debug("BillingClient", "highestLevelSupportedForSubs: " + i)
                            break
                        }
                        i--
                    }
                    billingClient.impl.subscriptionsSupported = i >= 3
                    // Reason 9 is recorded when no subscription level answered 0, and 1 otherwise;
                    // these reasons only reach the logs if setup later fails.
                    if (i < 3) {
                        BillingLog.debug("BillingClient", "In-app billing API does not support subscription on this device.")
                        vClientResult = 9
                    } else {
                        vClientResult = 1
                    }
                    // Check support for in-app
                    for (j in 23 downTo 3) {
                        if (bundle == null) {
                            val stub: BaseProxy = asInterface as BillingServiceStub
                            val typeFilter = stub.obtainData()
                            typeFilter.writeInt(j)
                            typeFilter.writeString(packageName)
                            typeFilter.writeString("inapp")
                            val reply = stub.transact(typeFilter, 1)
                            availabilityCode = reply.readInt()
                            reply.recycle()
                        } else {
                            val stub = asInterface as BillingServiceStub
                            availabilityCode = stub.isBillingSupported(j, packageName, "inapp", bundle)
                        }
                        if (availabilityCode == 0) {
                            billingClient.impl.inAppLevel = j
                            BillingLog.debug("BillingClient", "mHighestLevelSupportedForInApp: " + j)
                            break
                        }
                    }
                    val inAppLevel = billingClient.impl.inAppLevel
                    // Each flag is true when the level reaches its threshold; with inAppLevel 18,
                    // the flags for 6, 9, 14, 15, 16 and 17 are true and those for 19, 20 and 21
                    // are false.
                    billingClient.impl.featureLevel21 = inAppLevel >= 21
                    billingClient.impl.featureLevel20 = inAppLevel >= 20
                    billingClient.impl.featureLevel19 = inAppLevel >= 19
                    billingClient.impl.featureLevel17 = inAppLevel >= 17
                    billingClient.impl.featureLevel16 = inAppLevel >= 16
                    billingClient.impl.featureLevel15 = inAppLevel >= 15
                    billingClient.impl.featureLevel14 = inAppLevel >= 14
                    billingClient.impl.featureLevel9 = inAppLevel >= 9
                    billingClient.impl.featureLevel6 = inAppLevel >= 6
                    if (inAppLevel < 3) {
                        BillingLog.warn("BillingClient", "In-app billing API version 3 is not supported on this device.")
                        vClientResult = 36
                    }
                    // Success depends on the in-app probe alone: a non-zero final code resets
                    // state to 0 and falls through to failure reporting.
                    if (availabilityCode != 0) {
                        billingClient.impl.setState(0)
                    } else {
                        // State is checked again because it may have become 3 while the service
                        // was probed, in which case no result is delivered. Otherwise state
                        // becomes 2, and the listener is fetched under the lock but invoked after
                        // the lock is released.
                        val listener = synchronized(billingClient.impl.lock) {
                            if (billingClient.impl.state == 3) {
                                return null
                            }
                            billingClient.impl.setState(2)
                            billingClient.impl.setupListener
                        }
                        listener?.onSetup(billingClient.impl.featureLevel21)
                    }
                } catch (exception: Exception) {
                    BillingLog.error(
                        "BillingClient",
                        "Exception while checking if billing is supported; try to reconnect",
                        exception
                    )
                    // Maps the exception to a reason: 101 for DeadObjectException, 100 for any
                    // other RemoteException, 102 for SecurityException and 42 for anything else.
                    // The order matters because DeadObjectException is a subclass of
                    // RemoteException.
                    vClientResult = if (exception is DeadObjectException) {
                        101
                    } else if (exception is RemoteException) {
                        100
                    } else if (exception is SecurityException) {
                        102
                    } else {
                        42
                    }
                    // Only the catch-all reason 42 carries a text description of the exception;
                    // setting availabilityCode to 6 forces the failure branch below.
                    errorDetail = if (vClientResult == 42) BillingLogs.describe(exception) else null
                    billingClient.impl.setState(0)
                    availabilityCode = 6
                }
                // A client that was in state 1 logs through its own helpers; otherwise the event is built here
                val logThroughClient = priorState == 1
                // Logging and delivery are kept apart: any Throwable raised while logging is
                // caught and logged, so deliverResult still runs in both branches.
                if (availabilityCode == 0) {
                    if (logThroughClient) {
                        try {
                            billingClient.impl.logEvent(BillingLogs.successEntry(6))
                        } catch (e: Throwable) {
                            BillingLog.error("BillingClient", "Unable to log.", e)
                        }
                    } else {
                        try {
                            val logger = billingClient.impl.logger
                            val eventBuilder = SetupEvent.newBuilder()
                            val detailsBuilder = ResultDetails.newBuilder()
                            // copyOnWrite is called on the builder before each static setter
                            // touches its instance, so the change lands in the builder's own copy
                            // rather than in a shared message.
                            detailsBuilder.copyOnWrite()
                            ResultDetails.setResponseCode(detailsBuilder.instance as ResultDetails, 0)
                            eventBuilder.copyOnWrite()
                            SetupEvent.setResult(eventBuilder.instance as SetupEvent, detailsBuilder.build() as ResultDetails)
                            logger.log(eventBuilder.build() as SetupEvent)
                        } catch (e: Throwable) {
                            BillingLog.error("BillingClient", "Unable to log.", e)
                        }
                    }
                    billingClient.deliverResult(BillingResults.SETUP_OK)
                } else {
                    val failure = BillingResults.SETUP_FAILED
                    if (logThroughClient) {
                        try {
                            // The reason from the probes or from the exception, and errorDetail
                            // when it is present, are passed along with the fixed SETUP_FAILED
                            // result.
                            billingClient.impl.logDetailedFailure(vClientResult, 6, failure, errorDetail)
                        } catch (e: Throwable) {
                            BillingLog.error("BillingClient", "Unable to log.", e)
                        }
                    } else {
                        try {
                            // The failure details record SETUP_FAILED's code and message, the
                            // reason code and, only for reason 42, the exception description.
                            val detailsBuilder = ResultDetails.newBuilder()
                            val code = failure.code
                            detailsBuilder.copyOnWrite()
                            ResultDetails.setResponseCode(detailsBuilder.instance as ResultDetails, code)
                            val message = failure.message
                            detailsBuilder.copyOnWrite()
                            ResultDetails.setDebugMessage(detailsBuilder.instance as ResultDetails, message)
                            detailsBuilder.setReason(vClientResult)
                            if (errorDetail != null) {
                                detailsBuilder.copyOnWrite()
                                ResultDetails.setDetail(detailsBuilder.instance as ResultDetails, errorDetail)
                            }
                            val logger = billingClient.impl.logger
                            val eventBuilder = SetupEvent.newBuilder()
                            val details = detailsBuilder.build() as ResultDetails
                            eventBuilder.copyOnWrite()
                            SetupEvent.setResult(eventBuilder.instance as SetupEvent, details)
                            logger.log(eventBuilder.build() as SetupEvent)
                        } catch (e: Throwable) {
                            BillingLog.error("BillingClient", "Unable to log.", e)
                        }
                    }
                    billingClient.deliverResult(BillingResults.SETUP_FAILED)
                }
                return null
            }
            2 -> {
                val cache = payload as DiskCache
                // Maintenance runs under the cache's own monitor and only while its writer is
                // non-null; after a rebuild the operation count starts again at 0.
                synchronized(cache) {
                    if (cache.writer != null) {
                        cache.trimToSize()
                        if (cache.needsRebuild()) {
                            cache.rebuild()
                            cache.opCount = 0
                        }
                    }
                }
                return null
            }

            3 -> {
                val task = payload as BackgroundTask
                // This holds a reference to the shared flag, not a snapshot of it, so a cancel
                // issued while the work runs is still seen when a CanceledException is handled.
                val cancelled = task.cancelled
                task.invoked.set(true)

                var result: Any? = null
                try {
                    android.os.Process.setThreadPriority(10)
                    try {
                        result = task.work.execute()
                    } catch (e: CanceledException) {
                        if (!cancelled.get()) {
                            throw e
                        }
                    }
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // Any failure marks the task cancelled and is rethrown, but the finally block
                    // still posts the result first, so postResult runs exactly once on every path.
                    try {
                        cancelled.set(true)
                        throw e
                    } finally {
                        task.postResult(result)
                    }
                }
                task.postResult(result)
                return result
            }

            4 -> {
                val source = payload as SnapshotSource
                // Each call builds a new snapshot from the source's current data.
                return MeasurementSnapshot(source.data)
            }
            5 -> {
                val service = payload as MeasurementService
                val dispatcher = service.engine
                // Ensures the engine is initialized and that its component is registered and
                // active, then always throws, so this branch never returns a value.
                dispatcher.ensureInitialized()
                val component = dispatcher.component
                EventDispatcher.checkRegistered(component)
                component.checkActive()

                throw IllegalStateException("Unexpected call on client side")
            }
            else -> {
                val encodedImage: String
                val ref = payload as WeakReference<View?>
                val view = ref.get()
                // A collected view, or one with zero width or height, yields an empty string,
                // since Bitmap.createBitmap rejects zero dimensions.
                if (view != null && view.width != 0 && view.height != 0) {
                    // The bitmap matches the view's size in pixels, for example 200 by 100, and
                    // uses RGB_565, which has no alpha channel; the view then draws itself onto
                    // it.
                    val createBitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(createBitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // JPEG quality 10 out of 100 keeps the output small, and NO_WRAP keeps the
                    // Base64 text on a single line.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
                    encodedImage =
                        Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
                } else {
                    encodedImage = ""
                }
                return encodedImage
            }

        }
    }
}
