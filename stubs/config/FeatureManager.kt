// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its feature switches, which come
// from the server's gatekeepers; none are fetched, so every feature is off.
package config

object FeatureManager {
    @JvmStatic
    fun isEnabled(feature: Feature): Boolean = false
}
