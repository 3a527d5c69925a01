package net.rentarex

import app.network.HttpManager
import app.vap.LoginStore
import java.io.File
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.buffer

/**
 * One request to the app's back end: its path (joined to HttpManager.baseUrl unless it is absolute),
 * method, parameters, headers and files. [toObservable] sends it over OkHttp when subscribed and
 * hands on the "data" of the answer, read as the given type.
 */
open class HttpRequest(@JvmField var url: String, @JvmField var method: String, @JvmField var bodyKind: Int) {
    /** The request's parameters; the callers put the encoded, signed parameters under "data". */
    @JvmField
    val param: RequestParam = RequestParam()

    @JvmField
    val headers: LinkedHashMap<String, String> = LinkedHashMap()

    /** Files sent as multipart parts (a form POST with files). */
    @JvmField
    val files: ArrayList<Pair<String, File>> = ArrayList()

    /** Receives the upload's progress (a ue.h_2) as a multipart body is written; set by onProgress. */
    @JvmField
    var progress: Qc.b_2<Any>? = null

    /** What HttpCallHandler builds the OkHttp request from; set before it is subscribed. */
    lateinit var builder: BaseRequestBuilder

    /** The request and client HttpCallHandler built for this request, kept for later subscriptions. */
    @JvmField
    var request: Request? = null

    @JvmField
    var client: http.HttpClient? = null

    /** Put on the OkHttp request as its transfer.TransferTag tag (none when null). */
    @JvmField
    var transferValue: transfer.TransferTag? = null

    /** The app's client (NetStartup builds it) that HttpCallHandler starts from. */
    val baseClient: http.HttpClient
        get() = api.ApiService.shared.httpClient ?: throw IllegalStateException("NetStartup has not built the client")

    /** Adds the headers every request carries (uid, token ... as net.HttpHelper gives them). */
    fun prepare(): HttpRequest {
        headers.putAll(net.HttpHelper.headers())
        return this
    }

    /** The body: encoded parameters (a String) go under "data", a map's entries go in as they are. */
    fun addAll(body: Any?): HttpRequest {
        if (body is Map<*, *>) param.addAll(body) else param.add(body, "data")
        return this
    }

    fun addHeader(name: String, value: String): HttpRequest {
        headers[name] = value
        return this
    }

    /** Files to upload (paths or File objects), each as a part named "file". */
    fun addFiles(paths: Collection<*>): HttpRequest {
        for (p in paths) {
            val file = when (p) {
                is File -> p
                null -> continue
                else -> File(p.toString())
            }
            files.add("file" to file)
        }
        return this
    }

    /** The stream of the answer's "data" read as [type]; the request is sent on subscription. */
    fun toObservable(type: Type): RequestObservable = RequestObservable(this, type)

    /** The OkHttp request. */
    fun build(): Request {
        val absolute = HttpManager.resolveUrl(url)
        val builder = Request.Builder()
        headers.forEach { (k, v) -> builder.header(k, v) }
        if (method == "GET" || bodyKind == QUERY) {
            val httpUrl = absolute.toHttpUrlOrNull() ?: throw IllegalArgumentException("bad url: $absolute")
            val urlBuilder = httpUrl.newBuilder()
            param.fields.forEach { (k, v) -> if (v != null) urlBuilder.addQueryParameter(k, v.toString()) }
            return builder.url(urlBuilder.build()).method(method, null).build()
        }
        return builder.url(absolute).method(method, body()).build()
    }

    private fun body(): RequestBody {
        if (bodyKind == JSON) {
            return HttpManager.gson.toJson(param.fields).toRequestBody("application/json; charset=utf-8".toMediaType())
        }
        if (files.isNotEmpty()) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            param.fields.forEach { (k, v) -> if (v != null) multipart.addFormDataPart(k, v.toString()) }
            for ((name, file) in files) {
                multipart.addFormDataPart(name, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            }
            val consumer = progress ?: return multipart.build()
            return ProgressBody(multipart.build()) { done, total -> consumer.accept(ue.h_2(done, total)) }
        }
        val form = FormBody.Builder()
        param.fields.forEach { (k, v) -> if (v != null) form.add(k, v.toString()) }
        return form.build()
    }

    override fun toString(): String = "$method $url $param"

    companion object {
        /** Parameters in the query. */
        const val QUERY = 0
        /** Parameters as a url-encoded form (multipart when there are files). */
        const val FORM = 1
        /** Parameters as a JSON object. */
        const val JSON = 2

    }
}

/** [body] written through a counter that reports the bytes sent so far and the total to [report]. */
private class ProgressBody(private val body: RequestBody, private val report: (Long, Long) -> Unit) : RequestBody() {
    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: okio.BufferedSink) {
        val total = contentLength()
        val counting = object : okio.ForwardingSink(sink) {
            var done = 0L

            override fun write(source: okio.Buffer, byteCount: Long) {
                super.write(source, byteCount)
                done += byteCount
                report(done, total)
            }
        }
        val buffered = counting.buffer()
        body.writeTo(buffered)
        buffered.flush()
    }
}
