// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the event logger's mode.
package events

object EventLogSettings {
    @JvmField var mode = 0
}
