// Stand-in for Firebase measurement internals (not available here): the measurement settings. No
// service hands any in, so every flag keeps its default and the app is not a standalone service.
package analytics

class AnalyticsConfig {
    private val overrides = HashMap<String, Boolean>()

    fun isStandalone(): Boolean = false

    fun isEnabled(appId: String?, flag: Flags.Flag): Boolean =
        synchronized(overrides) { overrides[flag.name] } ?: flag.defaultValue

    fun set(flag: Flags.Flag, enabled: Boolean) {
        synchronized(overrides) { overrides[flag.name] = enabled }
    }
}
