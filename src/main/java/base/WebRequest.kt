package base

import http.RequestPayload
import http.WebUrl
import okhttp3.Headers

/** A built HTTP request: URL, method, headers, body and tags. */
class WebRequest(
    @JvmField val url: WebUrl,
    @JvmField val method: String,
    @JvmField val headers: Headers,
    @JvmField val body: RequestPayload?,
    @JvmField val tags: Map<Any?, Any?>,
)
