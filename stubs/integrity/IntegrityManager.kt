// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its event-integrity check switch.
package integrity

object IntegrityManager {
    @JvmField var enabled = false
    @JvmField var sampleEnabled = false
}
