package http

/** The answer to a request: the request, the status code and the body text. */
class Response(
    @JvmField val request: Any?,
    @JvmField val code: Int,
    @JvmField val body: String?
) {
    val isSuccessful: Boolean get() = code in 200..299
}
