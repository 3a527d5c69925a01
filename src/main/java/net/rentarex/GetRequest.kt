package net.rentarex

/** A GET request: its parameters go in the query. */
class GetRequest(url: String) : HttpRequestFactory(url, "GET", QUERY) {
    companion object {
        @JvmStatic fun get(url: String): GetRequest = GetRequest(url)
    }
}
