package base

import http.RequestPayload
import okhttp3.Headers
import okhttp3.HttpUrl

/** A built HTTP request: URL, method, headers, body and tags. */
class WebRequest(
    @JvmField val url: HttpUrl,
    @JvmField val method: String,
    @JvmField val headers: Headers,
    @JvmField val body: RequestPayload?,
    @JvmField val tags: Map<Any?, Any?>,
)
