// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the filter of restricted event data.
package datafilter

object DataFilterManager {
    val instance: DataFilterManager get() = this
    @JvmField var enabled = false
}
