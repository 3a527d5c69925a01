// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here): the transport runtime and its uploader. No backend is reachable from here, so an upload
// only records which destination was asked for and on which attempt.
package runtime

/** The process's transport runtime. */
class EventRuntime private constructor() {
    @JvmField
    val uploader = Uploader()

    /** Sends the events stored for a destination. */
    class Uploader {
        private val requested = ArrayList<Pair<TransportContextRef, Int>>()

        fun upload(context: TransportContextRef, attemptNumber: Int) {
            synchronized(requested) { requested.add(context to attemptNumber) }
        }
    }

    companion object {
        private val instance = EventRuntime()

        @JvmStatic
        fun getInstance(): EventRuntime = instance
    }
}
