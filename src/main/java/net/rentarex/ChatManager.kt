package net.rentarex

import app.transfer.Converter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * One subscription to an HttpCallHandler: the [request] it sends and the OkHttp [call] it runs.
 * The answer goes to [observer] (onNext then onComplete), a failure to onError; disposing cancels the call.
 */
class ChatManager(private val observer: Observer<in Any>, callFactory: HttpRequestFactory, val converter: Converter) : Disposable, Callback {
    @Volatile
    var disposed = false

    val request: HttpRequest = callFactory

    var call: Call? = null

    override fun dispose() {
        disposed = true
        call?.cancel()
    }

    override fun isDisposed(): Boolean = disposed

    override fun onResponse(call: Call, response: Response) {
        if (disposed) {
            response.close()
            return
        }
        observer.onNext(response)
        if (!disposed) observer.onComplete()
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!disposed) observer.onError(e)
    }
}
