package app.room2

/**
 * The camera session's requests: each state change asks for a new session update (its id), and
 * the requests waiting for their update sit in [callbackHolder] until [onSessionUpdated] reaches
 * their id.
 */
class CameraManager {
    class CallbackHolder {
        @JvmField
        val callbacks: MutableSet<CameraRequest> = HashSet()
    }

    @JvmField
    val callbackHolder = CallbackHolder()

    private var sessionId = 0L

    /** Asks for a session update carrying the current state; returns that update's id. */
    @Synchronized
    fun updateSession(): Long = ++sessionId

    /** Waits [request] for its session update. */
    @Synchronized
    fun addRequest(request: CameraRequest) {
        callbackHolder.callbacks.add(request)
    }

    /** The session update [id] took effect: the requests waiting for it (or an older one) are done. */
    fun onSessionUpdated(id: Long) {
        val done = synchronized(this) {
            callbackHolder.callbacks.filter { it.requestId <= id }.also { callbackHolder.callbacks.removeAll(it.toSet()) }
        }
        for (request in done) {
            if (request.element.pendingRequest === request) request.element.pendingRequest = null
            request.callback.done()
        }
    }
}
