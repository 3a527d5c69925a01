// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: stores each event to send and plans its upload, on its
// executor.
package scheduling

import backend.BackendSet
import eventlog.EventLog
import guard.SyncGuard
import schedulers.SchedulerProvider
import java.util.concurrent.Executor

class QueueScheduler(
    @JvmField val executor: Executor,
    @JvmField val backends: BackendSet,
    @JvmField val workScheduler: SchedulerProvider,
    @JvmField val eventLog: EventLog,
    @JvmField val guard: SyncGuard,
)
