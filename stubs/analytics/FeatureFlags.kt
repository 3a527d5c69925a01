// Stand-in for Firebase measurement internals (not available here): the session flags the
// measurement config is asked about.
package analytics

object FeatureFlags {
    /** Whether a new measurement session also resets the session handler. */
    @JvmField
    val resetOnNewSession = Flags.Flag("measurement.sessions.reset_on_new_session", false)
}
