// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the server's gatekeepers; none
// are fetched, so every key answers its default.
package config

object GateKeepers {
    @JvmStatic
    fun getValue(name: String, applicationId: String, defaultValue: Boolean): Boolean = defaultValue
}
