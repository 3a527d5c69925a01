// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its purchase logger. There is
// no billing service to bind, and purchases are logged nowhere.
package iap

import android.content.Context

object InAppPurchaseTracker {
    /** The bound billing service; none here. */
    @JvmField
    var inAppBillingObj: Any? = null

    /** Purchases logged so far (nothing is sent). */
    @JvmField
    val logged = ArrayList<Any?>()

    @JvmStatic
    fun logPurchases(context: Context, purchases: ArrayList<*>?, subscriptions: Boolean) {
        if (purchases != null) synchronized(logged) { logged.addAll(purchases) }
    }
}
