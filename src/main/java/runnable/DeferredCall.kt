package runnable

import analytics.AnalyticsService
import android.os.Bundle
import android.util.Log
import app.dalvotec.TaggedDelegate

/**
 * An app event handed to the measurement worker (kind 7): the delegate's AnalyticsService logs the
 * event [name] from [origin] with [params]; [immediate] marks an event logged without waiting.
 */
class DeferredCall(
    private val delegate: TaggedDelegate,
    private val origin: String?,
    private val name: String?,
    private val params: Bundle?,
    private val kind: Int,
    private val immediate: Boolean,
) : Runnable {
    override fun run() {
        if (kind != 7) throw IllegalStateException("DeferredCall kind $kind")
        val service = delegate.target as AnalyticsService
        service.checkThread()
        service.logger.debug.log("Logging event $origin:$name ${params ?: Bundle.EMPTY}")
        if (Log.isLoggable("FA", Log.VERBOSE)) {
            Log.v("FA", "Event logged (immediate=$immediate): $name")
        }
    }
}
