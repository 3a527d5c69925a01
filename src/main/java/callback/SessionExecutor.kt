package callback

/** Runs a session's requests on [processor]; [isActive] tells whether the session is active now. */
open class SessionExecutor(@JvmField val processor: Processor) {
    @Volatile
    @JvmField
    var isActive: Boolean = false

    /** Takes a request and carries it out. */
    fun interface Processor {
        fun submit(request: Any?)
    }
}
