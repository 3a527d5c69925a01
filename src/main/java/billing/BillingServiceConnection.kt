package billing

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.play_billing.SetupEvent

/**
 * A billing client's connection to the store's billing service: [impl] holds its state; the
 * setup's result goes to [listener]. Here no store service exists, so [Impl.service] stays null
 * and setup ends with [BillingResults.NO_SERVICE]: nothing can be bought.
 */
class BillingServiceConnection(
    @JvmField val impl: Impl,
    private val listener: (BillingResults.Result) -> Unit,
) {
    fun deliverResult(result: BillingResults.Result) = listener(result)

    /** Told whether the newest API level (21) is supported once setup succeeds. */
    fun interface SetupListener {
        fun onSetup(featureLevel21: Boolean)
    }

    /** Logs the setup events. */
    fun interface EventLogger {
        fun log(event: SetupEvent)
    }

    class Impl(
        @JvmField val context: Context,
        @JvmField val libraryVersion: String,
        @JvmField val libraryExtra: String?,
    ) {
        @JvmField val lock = Any()

        /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
        @JvmField var state = 0

        /** The bound billing service (a BillingServiceStub), null while none is bound. */
        @JvmField var service: Any? = null
        @JvmField var setupListener: SetupListener? = null
        @JvmField var subscriptionsSupported = false
        @JvmField var inAppLevel = 0
        @JvmField var featureLevel21 = false
        @JvmField var featureLevel20 = false
        @JvmField var featureLevel19 = false
        @JvmField var featureLevel17 = false
        @JvmField var featureLevel16 = false
        @JvmField var featureLevel15 = false
        @JvmField var featureLevel14 = false
        @JvmField var featureLevel9 = false
        @JvmField var featureLevel6 = false
        @JvmField val logger = EventLogger { event -> Log.i(TAG, "setup: " + event.result?.responseCode) }

        fun setState(value: Int) {
            synchronized(lock) { state = value }
        }

        fun logEvent(entry: BillingLogs.Entry) {
            Log.i(TAG, entry.toString())
        }

        fun logFailure(reason: Int, operation: Int, result: BillingResults.Result) {
            logEvent(BillingLogs.Entry(operation, result.code, reason, null))
        }

        fun logDetailedFailure(reason: Int, operation: Int, result: BillingResults.Result, detail: String?) {
            logEvent(BillingLogs.Entry(operation, result.code, reason, detail))
        }
    }

    private companion object {
        const val TAG = "BillingClient"
    }
}
