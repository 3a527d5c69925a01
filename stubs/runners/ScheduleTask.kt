// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: stores one event (kind 5) and plans its upload; with no
// backend of that name the callback gets the failure.
package runners

import records.RecordBuilder
import runtime.TransportContextRef
import scheduling.QueueScheduler
import transport.TransportCallback

class ScheduleTask(
    private val scheduler: QueueScheduler,
    private val context: TransportContextRef,
    private val callback: TransportCallback,
    private val record: RecordBuilder.EventRecord,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            if (scheduler.backends.get(context.backendName) == null) {
                callback.onSchedule(IllegalArgumentException("Transport backend '${context.backendName}' is not registered"))
                return
            }
            scheduler.guard.runCriticalSection {
                scheduler.eventLog.persist(context, record)
                scheduler.workScheduler.schedule(context, 1)
            }
            callback.onSchedule(null)
        } catch (e: Exception) {
            callback.onSchedule(e)
        }
    }
}
