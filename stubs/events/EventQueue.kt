// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the queue of logged events.
// Nothing is sent: a flush drops the queued events.
package events

import eventstore.EventCollection

object EventQueue {
    @JvmField var scheduledFlush: Any? = null
    @JvmField var eventCollection = EventCollection(0)

    @JvmStatic
    fun flush(reason: Int) {
        eventCollection = EventCollection(reason)
    }
}
