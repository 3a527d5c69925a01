package billing

/** Log entries of a billing client. */
object BillingLogs {
    class Entry(@JvmField val operation: Int, @JvmField val code: Int, @JvmField val reason: Int, @JvmField val detail: String?) {
        override fun toString() = "op=$operation code=$code reason=$reason" + (detail?.let { " detail=$it" } ?: "")
    }

    /** A successful [operation] (6: setup). */
    @JvmStatic
    fun successEntry(operation: Int) = Entry(operation, 0, 0, null)

    /** The exception's class and message, for a log line (at most 40 characters of message). */
    @JvmStatic
    fun describe(error: Throwable): String {
        val message = error.message?.take(40)
        return error.javaClass.simpleName + (message?.let { ": $it" } ?: "")
    }
}
