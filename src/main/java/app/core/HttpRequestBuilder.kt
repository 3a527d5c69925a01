package app.core

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.RequestBody

/**
 * The parts of an HTTP request being built again from one (EntranceEffectPlayer.newBuilder, kind 7):
 * url, method, headers, body and tags. [fromScratch] is true when no request was copied.
 */
class HttpRequestBuilder(@JvmField val fromScratch: Boolean) {
    @JvmField var url: HttpUrl? = null
    @JvmField var method: String = "GET"
    @JvmField var headers: Headers.Builder = Headers.Builder()
    @JvmField var body: RequestBody? = null
    @JvmField var tags: MutableMap<Any?, Any?> = LinkedHashMap()
}
