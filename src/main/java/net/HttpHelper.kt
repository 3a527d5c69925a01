package net

import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/** Header values every request carries ([headerProvider]) and the probe of a domain. */
object HttpHelper {
    /** Gives uid and token for each request; read per request. */
    @JvmField
    @Volatile
    var headerProvider: (() -> Map<String, Any?>)? = null

    private val probeClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build()
    }

    /** The headers of [headerProvider] as strings; empty when none is set. */
    @JvmStatic
    fun headers(): Map<String, String> =
        headerProvider?.invoke()?.mapValues { it.value?.toString() ?: "" } ?: emptyMap()

    /**
     * Fetches the domain's root page and returns its body, trimmed; empty when the server answers
     * with an error. Network failures are thrown.
     */
    @JvmStatic
    fun probe(domain: String): String {
        val request = Request.Builder().url(domain).get().build()
        probeClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return ""
            return response.body?.string()?.trim() ?: ""
        }
    }
}
