// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: the scheduler of upload work: [get] gives it, and it
// plans an upload for a destination.
package schedulers

import runtime.TransportContextRef

interface SchedulerProvider {
    fun get(): Any

    fun schedule(context: TransportContextRef, attempt: Int)
}
