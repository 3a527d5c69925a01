package websocket

/** The host and port a web-socket probe connects to. */
class ProbeTarget(@JvmField val kind: Int) {
    @JvmField
    var host: String? = null

    @JvmField
    var port: Int = 0

    /** The address the probe opens, e.g. "ws://example.com:8080". */
    fun toUrl(): String = "ws://$host:$port"

    override fun toString(): String = toUrl()
}
