package app.logging

/** Whether app events are logged on their own (as the app runs); on unless a setting turns it off. */
object LoggingConfig {
    @JvmStatic
    var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
