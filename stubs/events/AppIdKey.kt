// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the app id that logged events
// are grouped by.
package events

data class AppIdKey(@JvmField val applicationId: String)
