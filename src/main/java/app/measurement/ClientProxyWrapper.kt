package app.measurement

import java.lang.reflect.Method

/**
 * An optional ad client reached by reflection: [clientClass] and its [queryMethod], the listener
 * interface [listenerClass] the query reports to, and the client instance [client].
 */
open class ClientProxyWrapper(
    @JvmField val clientClass: Class<*>,
    @JvmField val queryMethod: Method,
    @JvmField val listenerClass: Class<*>,
    private val clientFactory: () -> Any?,
) {
    val client: Any? get() = clientFactory()
}
