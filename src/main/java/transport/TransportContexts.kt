package transport

import priority.PriorityMapper

/** Where stored events go: the backend's name, the send priority and the backend's extras. */
class TransportContexts(@JvmField val backendName: String?, @JvmField val priority: PriorityMapper?, @JvmField val extras: ByteArray?) {

    class Builder {
        private var backendName: String? = null
        var priority: PriorityMapper? = null
        var extras: ByteArray? = null

        fun setBackendName(name: String?): Builder {
            backendName = name
            return this
        }

        fun build(): TransportContexts = TransportContexts(backendName, priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
