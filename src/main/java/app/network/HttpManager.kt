package app.network

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.callback.CallbackInterface
import app.session.UserSession
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import params.ParamMap
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP back end: the common parameters every request carries and signs, the encoding of
 * request parameters, the server clock, error reporting, and plain OkHttp calls against the base
 * URL that the app's domain setting gives (baseUrl).
 *
 * The many "prepare" names (prepare, addCommonParams, updateCommonParams, ...) are one step: fill
 * commonParams before a request signs its parameters with them.
 */
object HttpManager {
    private const val TAG = "HttpManager"

    /** Parameters sent with every request and mixed into its signature ("sn"). */
    @JvmField
    val commonParams: ParamMap<String, Any?> = ParamMap()

    /** The same map as commonParams, under the name some callers use. */
    @JvmField
    val baseParams: ParamMap<String, Any?> = commonParams

    /** Base URL of the app's back end; the domain setting writes it. */
    @JvmField
    var baseUrl: String = ""

    /** Whether requests show a loading indicator; kept for the callers that set it. */
    @JvmField
    var showLoading: Boolean = true

    /** Server time minus local time, in ms, taken from the Date header of each response. */
    @Volatile
    private var serverTimeOffset: Long = 0L

    @JvmField
    val gson: Gson = Gson()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .build()
    }

    // ---- common parameters -------------------------------------------------------------------

    /**
     * Fills commonParams: uid, token, language, platform and the request time. With force false
     * the fixed entries are kept and only the changing ones are refreshed.
     */
    @JvmStatic
    fun prepare(force: Boolean) {
        synchronized(commonParams) {
            if (force) commonParams.clear()
            commonParams["uid"] = UserSession.getUid()
            commonParams["token"] = UserSession.getToken()
            commonParams["lang"] = Locale.getDefault().language
            commonParams["os"] = "android"
            commonParams["time"] = getServerTime()
        }
    }

    @JvmStatic
    fun setShowLoading(show: Boolean) {
        showLoading = show
        prepare(false)
    }

    @JvmStatic
    fun getCommonParams(): ParamMap<String, Any?> = commonParams

    // ---- signing and encoding ----------------------------------------------------------------

    /**
     * Signature of params together with the common parameters: MD5 of the sorted key=value pairs
     * (the "sn" entry itself left out).
     */
    @JvmStatic
    fun sign(params: Map<*, *>?): String {
        val sorted = TreeMap<String, Any?>()
        synchronized(commonParams) { sorted.putAll(commonParams) }
        params?.forEach { (k, v) -> if (k != null && k != "sn") sorted[k.toString()] = v }
        val text = sorted.entries.joinToString("&") { "${it.key}=${it.value ?: ""}" }
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** The request parameters as the JSON text sent under "data" (or as the body). */
    @JvmStatic
    fun encodeParams(params: Any?): String = gson.toJson(params ?: emptyMap<String, Any?>())

    /** The form fields of a request: the encoded parameters under "data". */
    @JvmStatic
    fun buildParams(params: Any?): MutableMap<String, Any?> = linkedMapOf("data" to encodeParams(params))

    // ---- server time -------------------------------------------------------------------------

    /** Current time on the server clock, in ms. */
    @JvmStatic
    fun getServerTime(): Long = System.currentTimeMillis() + serverTimeOffset

    @JvmStatic
    fun updateServerTime(serverMillis: Long) {
        if (serverMillis > 0) serverTimeOffset = serverMillis - System.currentTimeMillis()
    }

    // ---- errors ------------------------------------------------------------------------------

    /**
     * Reports a failed request: logs it and, when the callback is a result callback, hands it the
     * failure as (code, null, message), code -1 for a network failure.
     */
    @JvmStatic
    fun handleRequestError(path: String?, error: Throwable?, callback: Any?) {
        Log.e(TAG, "request failed: $path", error)
        val msg = error?.message ?: ""
        // The server's own code (a ResponseError) reaches the callback; a failed call gives -1.
        val code = (error as? net.rentarex.ResponseError)?.code ?: -1
        when (callback) {
            is CallbackInterface -> callback.invoke(code, null, msg)
            is Function3<*, *, *, *> -> {
                @Suppress("UNCHECKED_CAST")
                runCatching { (callback as Function3<Any?, Any?, Any?, Any?>).invoke(code, null, msg) }
            }
        }
    }

    /** Hands a request's result to its callback: a result callback gets it as (200, value, ""). */
    @JvmStatic
    fun deliverResult(callback: Any?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (callback) {
            is Function3<*, *, *, *> -> (callback as Function3<Any?, Any?, Any?, Any?>).invoke(200, value, "")
            is Qc.b_2<*> -> (callback as Qc.b_2<Any?>).accept(value)
        }
    }

    // ---- HTTP --------------------------------------------------------------------------------

    /** Absolute URL for a path: paths that start with http are kept, others join baseUrl. */
    @JvmStatic
    fun resolveUrl(path: String): String {
        if (path.startsWith("http")) return path
        val base = baseUrl.trimEnd('/')
        return if (path.startsWith("/")) base + path else "$base/$path"
    }

    /**
     * Sends params (signed, encoded under "data") to path with GET or POST, and delivers the
     * answer on the main thread as (code, data, message): data parsed from the response's "data"
     * member into dataClass, or the raw JSON text when dataClass is null.
     */
    @JvmStatic
    fun request(
        post: Boolean,
        path: String,
        params: Map<String, Any?>,
        dataClass: Class<*>?,
        callback: ((Int, Any?, String) -> Unit)?
    ): Call? {
        prepare(false)
        val all = LinkedHashMap<String, Any?>(params)
        all["sn"] = sign(all)
        val data = encodeParams(all)
        val url = resolveUrl(path)
        val request = try {
            if (post) {
                Request.Builder().url(url).post(FormBody.Builder().add("data", data).build()).build()
            } else {
                val httpUrl = url.toHttpUrlOrNull() ?: throw IllegalArgumentException("bad url: $url")
                Request.Builder().url(httpUrl.newBuilder().addQueryParameter("data", data).build()).get().build()
            }
        } catch (e: IllegalArgumentException) {
            handleRequestError(path, e, null)
            callback?.let { cb -> mainHandler.post { cb(-1, null, e.message ?: "") } }
            return null
        }
        val withHeaders = request.newBuilder().apply {
            net.HttpHelper.headers().forEach { (name, value) -> header(name, value) }
        }.build()
        val call = client.newCall(withHeaders)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handleRequestError(path, e, null)
                callback?.let { cb -> mainHandler.post { cb(-1, null, e.message ?: "") } }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    response.headers.getDate("Date")?.let { d -> updateServerTime(d.time) }
                    val text = response.body?.string() ?: ""
                    var code = response.code
                    var msg = response.message
                    var result: Any? = null
                    try {
                        val json = JsonParser.parseString(text)
                        if (json.isJsonObject) {
                            val obj = json.asJsonObject
                            if (obj.has("code")) code = obj.get("code").asInt
                            if (obj.has("message") && !obj.get("message").isJsonNull) msg = obj.get("message").asString
                            else if (obj.has("msg") && !obj.get("msg").isJsonNull) msg = obj.get("msg").asString
                            val dataJson = obj.get("data")
                            result = if (dataJson == null || dataJson.isJsonNull) null
                            else if (dataClass == null) dataJson.toString()
                            else gson.fromJson(dataJson, dataClass)
                        }
                    } catch (e: RuntimeException) {
                        Log.e(TAG, "bad response from $path", e)
                    }
                    callback?.let { cb -> mainHandler.post { cb(code, result, msg) } }
                }
            }
        })
        return call
    }

    /** Blocking GET of url; used to measure a domain's delay. Throws on a network failure. */
    @JvmStatic
    fun pingServer(url: String?) {
        val request = Request.Builder().url(resolveUrl(url ?: "")).get().build()
        client.newCall(request).execute().use { response ->
            response.headers.getDate("Date")?.let { updateServerTime(it.time) }
        }
    }
}
