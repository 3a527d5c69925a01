// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its crash instrumentation, which
// reports nothing here: its handler only records that it was installed.
package instrument

import java.util.concurrent.atomic.AtomicBoolean

object InstrumentManager {
    class Handler {
        @JvmField var installed = false
        fun install() {
            installed = true
        }
    }

    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    val handler = Handler()

    @JvmStatic
    fun start() {}
}
