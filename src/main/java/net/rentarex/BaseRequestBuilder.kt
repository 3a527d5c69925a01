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

    /** The OkHttp request being built from this (HttpCallHandler fills it). */
    @JvmField
    val binding: okhttp3.Request.Builder = okhttp3.Request.Builder()

    @JvmField
    var encrypted: Boolean = false

    /** The request's headers, if it has any. */
    @JvmField
    var payload: okhttp3.Headers.Builder? = null

    /** How the request uses the cache (1: network only, no retry interceptor). */
    @JvmField
    var retryConfig: strategy.CacheStrategy = strategy.CacheStrategy(1)

    /** The full URL: [url] with the query parameters. */
    open fun buildUrl(): String = UrlUtils.buildUrl(url, queryParams).toString()

    /** The body as sent; subclasses wrap it (to watch its upload, for one). */
    open fun createWrappedBody(): RequestBody = createBody()

    abstract fun createBody(): RequestBody
}
