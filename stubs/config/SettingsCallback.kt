// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: a waiter for the settings load.
package config

fun interface SettingsCallback {
    fun onLoaded(success: Boolean)
}
