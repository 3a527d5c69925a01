package analytics

import android.os.Bundle

/** Takes an error event the measurement client reports: its origin, its name and its parameters. */
interface ErrorEventListener {
    fun logErrorEvent(origin: String?, name: String?, params: Bundle?)
}
