// Stand-in for Firebase measurement internals (not available here): told of each event the app
// logs, with the event's origin (value), name and parameters.
package analytics

import android.os.Bundle

interface AppEventListener {
    fun logEvent(value: String?, name: String?, params: Bundle?)
}
