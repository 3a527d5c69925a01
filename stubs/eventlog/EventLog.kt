// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: the store of events waiting to be sent (kept in memory).
package eventlog

import records.RecordBuilder
import runtime.TransportContextRef

class EventLog {
    private val events = ArrayList<Pair<TransportContextRef, RecordBuilder.EventRecord>>()

    fun persist(context: TransportContextRef, record: RecordBuilder.EventRecord) = synchronized(events) {
        events.add(context to record)
    }

    fun count(): Int = synchronized(events) { events.size }
}
