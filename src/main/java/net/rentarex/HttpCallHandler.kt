/*
 * Runs an HTTP request as an RxJava Observable. Each subscription builds, or reuses, an okhttp
 * request and client stored on the ChatManager's request object, then enqueues the call with
 * ChatManager as its callback. For progress reporting, newCall must run before subscribing: it
 * sets pendingStatus, which subscribeActual reads to attach a TransferMonitor to either the
 * innermost converter or the form builder. Relative URLs are joined onto HttpManager.baseUrl, and
 * a retry interceptor is added to a derived client unless the retry mode is 1.
 */
package net.rentarex

import app.transfer.Converter
import converters.ConverterDelegate
import converters.MonitoredConverter
import factories.FormRequestFactory
import app.task.RequestSigner
import network.UrlUtils
import app.network.HttpManager
import retrypolicy.RetryInterceptor
import tracing.Tracer
import app.transfer.OnTransferProgressListener
import app.transfer.TransferMonitor
import transfer.TransferTag

/**
 * 网络请求处理类
 */
class HttpCallHandler(val callFactory: HttpRequestFactory, val converter: Converter) : io.reactivex.rxjava3.core.Observable<Any>() {
    /**
     * Int.MIN_VALUE means progress tracking is off. newCall replaces it with 500, and that value
     * is later passed to TransferMonitor.
     */
    var pendingStatus = Int.MIN_VALUE

    fun newCall(consumer: Qc.b_2<Any?>): EggRankDialog {
        val scheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
        var parser = this.converter
        // Unwraps any nested ConverterDelegate layers to reach the innermost converter.
        while (parser is ConverterDelegate) {
            parser = parser.delegate
        }
        // Progress needs either a MonitoredConverter or a FormRequestFactory. Any other pairing
        // throws here, before pendingStatus changes.
        if (parser !is MonitoredConverter && this.callFactory !is FormRequestFactory) {
            throw UnsupportedOperationException("parser is ${parser::class.java.name}, callFactory is ${this.callFactory::class.java.name}")
        }
        this.pendingStatus = 500
        return EggRankDialog(this, scheduler, consumer)
    }

    override fun subscribeActual(observer: io.reactivex.rxjava3.core.Observer<in Any>) {
        val chat = ChatManager(observer, this.callFactory, this.converter)
        observer.onSubscribe(chat)
        // Stops before building anything if the observer disposed during onSubscribe.
        if (chat.disposed) {
            return
        }
        // This runs before the request is built, because createWrappedBody only wraps the body
        // when eventInfo is already set.
        if (this.pendingStatus != Int.MIN_VALUE && observer is OnTransferProgressListener) {
            val con = observer as OnTransferProgressListener
            var parser = this.converter
            while (parser is ConverterDelegate) {
                parser = parser.delegate
            }
            // A monitored converter takes priority, and the form builder gets the monitor only
            // when the converter is not one.
            if (parser is MonitoredConverter) {
                parser.monitor = TransferMonitor(this.pendingStatus, con)
            } else if (this.callFactory is FormRequestFactory) {
                val formParam = (this.callFactory as HttpRequest).builder as FormRequestBuilder
                formParam.javaClass
                formParam.eventInfo = TransferMonitor(this.pendingStatus, con)
            }
        }
        val request = chat.request
        val builder = request.builder
        var req = request.request
        // A built request is cached on the request object, so later subscriptions skip this block
        // and reuse it.
        if (req == null) {
            val tr = request.transferValue
            val nr = builder.binding
            // 处理监听
            if (tr == null) {
                nr.tag(TransferTag::class.java, null)
            } else {
                nr.tag(TransferTag::class.java, TransferTag::class.java.cast(tr))
            }
            // 处理地址
            val baseUrl = HttpManager.baseUrl
            var url = builder.url
            if (!url.startsWith("http")) {
                url = if (url.startsWith("/")) {
                    if (baseUrl.endsWith("/")) {
                        url = url.substring(1)
                    }
                    RequestSigner.concat(baseUrl, url)
                } else {
                    if (baseUrl.endsWith("/")) {
                        baseUrl + url
                    } else {
                        RequestSigner.concat(baseUrl, "/", url)
                    }
                }
            }
            // Writing the resolved URL back means buildUrl and later builds see the absolute form.
            builder.url = url
            if (builder.encrypted) {
                val tracer = Tracer.instance
                tracer.javaClass
            }
            nr.url(UrlUtils.buildUrl(builder.url, builder.queryParams))
            // Method codes 1 to 6 map to HTTP verbs, and any other code throws
            // NullPointerException.
            nr.method(
                when (builder.method) {
                    1 -> "GET"
                    2 -> "HEAD"
                    3 -> "POST"
                    4 -> "PUT"
                    5 -> "PATCH"
                    6 -> "DELETE"
                    else -> throw NullPointerException()
                }, builder.createWrappedBody()
            )
            val payload = builder.payload
            val headers = payload?.build()
            if (headers != null) {
                nr.headers(headers)
            }
            req = nr.build()
            request.request = req
        }
        var client = request.client
        // Like the request, the client is built once and stored on the request object.
        if (client == null) {
            client = request.baseClient
            val config = builder.retryConfig
            var clientBuilder: app.client.ClientBuilder? = null
            // Mode 1 keeps the base client. Any other mode derives a new client that carries a
            // RetryInterceptor.
            if (config.mode != 1) {
                clientBuilder = client.newBuilder()
                // When no cache key is set, it defaults to the builder's full URL, including form
                // fields.
                if (config.cacheKey == null) {
                    config.cacheKey = builder.buildUrl()
                }
                val interceptor = RetryInterceptor(config)
                clientBuilder.interceptors.add(interceptor)
            }
            if (clientBuilder != null) {
                client = http.HttpClient(clientBuilder)
            }
            request.client = client
        }
        client.javaClass
        val call = client.okHttpClient.newCall(req)
        chat.call = call
        // ChatManager, already handed to the observer in onSubscribe, now also receives the call's
        // callbacks.
        call.enqueue(chat)
    }
}
