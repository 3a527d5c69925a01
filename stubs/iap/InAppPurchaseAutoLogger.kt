// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its automatic purchase logging,
// which needs Play billing and so stays off.
package iap

object InAppPurchaseAutoLogger {
    @JvmField
    var started = false

    @JvmStatic
    fun startIapLogging() {
        started = true
    }
}
