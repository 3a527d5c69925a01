package analytics

/**
 * Told when a network request ends: its name, the status code, the error (null on success), the
 * response body and headers.
 */
interface NetworkCallback {
    fun notifyComplete(
        s: String?,
        statusCode: Int,
        e: Throwable?,
        bytes: ByteArray?,
        responseHeaders: MutableMap<Any?, Any?>?
    )
}
