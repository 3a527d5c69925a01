package chain

import http.Response

/** A call in progress through the interceptors: its [request], and [proceed] to go on. */
interface Chain {
    val request: Any?

    fun proceed(request: Any?): Response
}
