// Stand-in for Firebase Crashlytics internals (not available here): a GET request with query
// parameters and headers, run over HttpURLConnection.
package network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class HttpGetRequest(@JvmField val url: String, @JvmField val params: Map<String, String>) {
    /** The answer: its status code and body. */
    class Response(@JvmField val code: Int, @JvmField val body: String?)

    private val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String): HttpGetRequest {
        headers[name] = value
        return this
    }

    @Throws(IOException::class)
    fun execute(): Response {
        val query = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val address = if (query.isEmpty()) url else "$url?$query"
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader()?.use { it.readText() }
            return Response(code, body)
        } finally {
            connection.disconnect()
        }
    }
}
