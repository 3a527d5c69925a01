// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: the backends events can be sent to, by name. No
// backend is registered on this device.
package backend

class BackendSet {
    private val backends = HashMap<String, Any>()

    fun register(name: String, backend: Any) = synchronized(backends) { backends[name] = backend }

    fun get(name: String): Any? = synchronized(backends) { backends[name] }
}
