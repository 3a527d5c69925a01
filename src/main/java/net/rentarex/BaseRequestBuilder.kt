package net.rentarex

import network.UrlUtils
import okhttp3.RequestBody
import request.QueryParam

/**
 * What a request is built from: its [url], its [method] code (1 GET, 2 HEAD, 3 POST, 4 PUT,
 * 5 PATCH, 6 DELETE) and the query parameters every request of it carries. Subclasses make the body.
 */
abstract class BaseRequestBuilder(@JvmField var url: String, @JvmField val method: Int) {
    @JvmField
    var queryParams: ArrayList<QueryParam>? = null

    /** The full URL: [url] with the query parameters. */
    open fun buildUrl(): String = UrlUtils.buildUrl(url, queryParams).toString()

    /** The body as sent; subclasses wrap it (to watch its upload, for one). */
    open fun createWrappedBody(): RequestBody = createBody()

    abstract fun createBody(): RequestBody
}
