package analytics

import android.os.Bundle

/**
 * The measurement client's event log: an event [name] from [origin] with its [params], whether
 * the client's own listeners hear of it and whether it may be passed on, at [timestamp] (ms).
 */
interface EventRecorder {
    fun logEventInternal(
        origin: String?,
        name: String?,
        params: Bundle?,
        notifyListeners: Boolean,
        allowInterception: Boolean,
        timestamp: Long
    )
}
