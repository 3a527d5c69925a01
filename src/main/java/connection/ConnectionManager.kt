package connection

import java.util.concurrent.CopyOnWriteArrayList

/** The app's long-lived connections (such as the room socket): [refresh] asks each to connect again. */
class ConnectionManager private constructor() {
    private val connections = CopyOnWriteArrayList<Runnable>()

    fun register(reconnect: Runnable) {
        connections.addIfAbsent(reconnect)
    }

    fun unregister(reconnect: Runnable) {
        connections.remove(reconnect)
    }

    fun refresh() {
        for (reconnect in connections) reconnect.run()
    }

    companion object {
        private val instance = ConnectionManager()

        @JvmStatic
        fun getInstance(): ConnectionManager = instance
    }
}
