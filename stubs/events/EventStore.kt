// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the store of events not yet sent,
// kept in memory here.
package events

import eventstore.EventCollection

object EventStore {
    @JvmField var persisted: EventCollection? = null

    @JvmStatic
    fun persistEvents(collection: EventCollection) {
        persisted = collection
    }
}
