package app.task

/**
 * The configuration the startup cache was set up with; also a collection server's reply: its
 * status code, the address it redirects to, and how long (ms) to wait before the next request.
 */
class BackendResponse(@JvmField val awaitTimeoutMs: Long = 10_000L) {
    @JvmField
    var statusCode = 0

    @JvmField
    var redirectUrl: java.net.URL? = null

    constructor(statusCode: Int, redirectUrl: java.net.URL?, waitMillis: Long) : this(waitMillis) {
        this.statusCode = statusCode
        this.redirectUrl = redirectUrl
    }
}
