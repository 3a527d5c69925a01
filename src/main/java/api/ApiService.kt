package api

import http.HttpClient

/** Holds the app's HTTP client once the network startup has built it. */
class ApiService {
    @Volatile
    var httpClient: HttpClient? = null

    companion object {
        @JvmField
        val shared = ApiService()
    }
}
