// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the settings load: whether one
// runs, and who waits for it.
package config

import java.util.concurrent.atomic.AtomicBoolean

object SettingsLoader {
    @JvmField
    val loading = AtomicBoolean(false)

    @JvmField
    val callbacks = ArrayList<SettingsCallback>()
}
