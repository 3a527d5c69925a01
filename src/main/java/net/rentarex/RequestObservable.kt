package net.rentarex

import android.os.Handler
import android.os.Looper
import app.network.HttpManager
import app.vap.LoginStore
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The answer of [request] as a stream: each subscription sends the request over OkHttp and hands
 * the answer's "data", read as [type], to onNext on the main thread; a failed call, a code other
 * than 200 or an unreadable body goes to onError. Closing the returned handle cancels the call.
 */
class RequestObservable(private val request: HttpRequest, private val type: Type) : LoginStore() {

    /** Hands the upload's progress (ue.h_2 values) to [consumer] while the body is sent. */
    fun onProgress(consumer: Qc.b_2<Any>): RequestObservable = apply { request.progress = consumer }

    /**
     * Hands each subscription, once its answer has been handled, to [consumer] as an app.stream.Subscription that
     * cancels its call (the log upload's PopupHelper 2 cancels it then, when the call has ended).
     */
    fun transform(consumer: Qc.b_2<Any?>): RequestObservable = apply { onEnd = consumer }
    private var onEnd: Qc.b_2<Any?>? = null

    override fun subscribe(onNext: (Any?) -> Unit, onError: (Throwable) -> Unit): Closeable {
        val main = Handler(Looper.getMainLooper())
        val call: Call = try {
            HttpManager.client.newCall(request.build())
        } catch (e: IllegalArgumentException) {
            main.post { onError(e) }
            return Closeable { }
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!call.isCanceled()) main.post { onError(e); end(call) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    Result.success(read(response))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                if (call.isCanceled()) return
                main.post { result.fold(onNext, onError); end(call) }
            }
        })
        return Closeable { call.cancel() }
    }

    private fun end(call: Call) = onEnd?.accept(app.stream.Subscription { call.cancel() })

    /** The "data" of the answer read as [type]; throws ResponseError for a code other than 200. */
    private fun read(response: Response): Any? {
        response.use {
            response.headers.getDate("Date")?.let { HttpManager.updateServerTime(it.time) }
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) throw ResponseError(response.code, response.message)
            if (type == String::class.java && !text.trimStart().startsWith("{")) return text
            val json: JsonElement = JsonParser.parseString(text)
            if (!json.isJsonObject) return HttpManager.gson.fromJson<Any?>(json, type)
            val obj = json.asJsonObject
            val code = obj.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: 200
            val message = (obj.get("message") ?: obj.get("msg"))?.takeIf { !it.isJsonNull }?.asString ?: ""
            if (code != 200) throw ResponseError(code, message)
            val data = obj.get("data")
            if (data == null || data.isJsonNull) return null
            if (type == String::class.java) return if (data.isJsonPrimitive) data.asString else data.toString()
            return HttpManager.gson.fromJson<Any?>(data, type)
        }
    }
}
