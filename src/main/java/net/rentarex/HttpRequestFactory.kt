package net.rentarex

/** Makes the app's requests: a GET with its parameters in the query, a POST with a form or JSON body. */
open class HttpRequestFactory(url: String, method: String, bodyKind: Int) : HttpRequest(url, method, bodyKind) {
    companion object {
        @JvmStatic fun get(url: String): HttpRequestFactory = HttpRequestFactory(url, "GET", QUERY)

        @JvmStatic fun post(url: String): HttpRequestFactory = HttpRequestFactory(url, "POST", FORM)
        @JvmStatic fun postJson(url: String): HttpRequestFactory = HttpRequestFactory(url, "POST", JSON)
    }
}
