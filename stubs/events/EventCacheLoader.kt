// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the load of events cached on disk;
// none are cached here, so it hands back what EventStore holds in memory to the queue.
package events

object EventCacheLoader {
    @JvmStatic
    fun load() {
        EventStore.persisted?.let { EventQueue.eventCollection = it }
        EventStore.persisted = null
    }
}
