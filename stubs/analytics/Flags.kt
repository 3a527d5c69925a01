// Stand-in for Firebase measurement internals (not available here): the named feature flags the
// measurement config is asked about.
package analytics

object Flags {
    /** A flag and its value when the config sets none. */
    class Flag(@JvmField val name: String, @JvmField val defaultValue: Boolean)

    @JvmField
    val logBackgroundTimestamp = Flag("measurement.log_background_timestamp", false)
}
