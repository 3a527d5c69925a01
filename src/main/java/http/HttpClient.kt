package http

import app.client.ClientBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client, built from a ClientBuilder's settings (timeouts, TLS, DNS, host check,
 * redirects) over OkHttp. Interceptors given as OkHttp interceptors are added as they are.
 */
class HttpClient(private val builder: ClientBuilder) {

    /** The OkHttp client that carries the calls. */
    val okHttpClient: OkHttpClient

    init {
        val b = OkHttpClient.Builder()
            .connectTimeout(builder.connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(builder.readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(builder.writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .pingInterval(builder.pingInterval.toLong(), TimeUnit.MILLISECONDS)
            .followRedirects(builder.followRedirects)
            .followSslRedirects(builder.followSslRedirects)
            .retryOnConnectionFailure(builder.retryOnConnectionFailure)
            .dns(builder.dns)
            .hostnameVerifier(builder.hostnameVerifier)
        val ssl = builder.sslSocketFactory
        val trust = builder.trustManager
        if (ssl != null && trust != null) b.sslSocketFactory(ssl, trust)
        builder.interceptors.forEach { if (it is okhttp3.Interceptor) b.addInterceptor(it) }
        builder.networkInterceptors.forEach { if (it is okhttp3.Interceptor) b.addNetworkInterceptor(it) }
        okHttpClient = b.build()
    }

    /** A new builder holding this client's settings and interceptors, to build a changed client from. */
    fun newBuilder(): ClientBuilder {
        val b = ClientBuilder()
        b.connectTimeout = builder.connectTimeout
        b.readTimeout = builder.readTimeout
        b.writeTimeout = builder.writeTimeout
        b.pingInterval = builder.pingInterval
        b.followRedirects = builder.followRedirects
        b.followSslRedirects = builder.followSslRedirects
        b.retryOnConnectionFailure = builder.retryOnConnectionFailure
        b.dns = builder.dns
        b.hostnameVerifier = builder.hostnameVerifier
        b.sslSocketFactory = builder.sslSocketFactory
        b.trustManager = builder.trustManager
        b.interceptors.addAll(builder.interceptors)
        b.networkInterceptors.addAll(builder.networkInterceptors)
        return b
    }

    /** Opens a web socket for request; listener gets its events. */
    fun openWebSocket(request: Request, listener: WebSocketListener): WebSocket =
        okHttpClient.newWebSocket(request, listener)
}
