// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the app settings the server
// sends. None are fetched, so a query answers null.
package config

object AppSettingsManager {
    /** The settings fields the tasks read. */
    class AppSettings(@JvmField val filterRules: String?)

    @JvmStatic
    fun queryAppSettings(applicationId: String, forceRequery: Boolean): AppSettings? = null
}
