/*
 * Holds mutable settings for an HTTP client, covering dispatcher, proxy, TLS, authenticators,
 * protocols, DNS, timeouts and interceptor lists, each starting from a default that callers
 * overwrite before reading. The three timeout setters take a duration with its TimeUnit and store
 * the Int returned by ThreadUtils.toMillis. The timeout fields can also be assigned directly, and
 * they then bypass that conversion.
 */
package app.client

import app.click.AvatarItemBinding
import app.holder.TaggedHolder
import app.home.ActionDispatcher
import app.profile.tabs.TypeSpecFactory
import app.thread.ThreadUtils
import okhttp3.internal.tls.OkHostnameVerifier
import app.tracking.ViewUtils
import java.net.ProxySelector
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class ClientBuilder {

    var dispatcher: ActionDispatcher? = null
    var proxySelector: ProxySelector? = null
    var sslSocketFactory: SSLSocketFactory? = null
    var trustManager: X509TrustManager? = null
    var cache: ViewUtils? = null
    var maxRequests: Int = 0
    var routeMap: AvatarItemBinding = AvatarItemBinding(16)
    var connectionPool: TaggedHolder = TaggedHolder(7)
    /**
     * Both interceptor lists are val, so callers add to the existing list rather than replacing
     * it; entries are untyped Any.
     */
    val interceptors: ArrayList<Any> = ArrayList()
    val networkInterceptors: ArrayList<Any> = ArrayList()
    var cookieStore: TypeSpecFactory = TypeSpecFactory(24)
    var followRedirects: Boolean = true
    var authenticator: Authenticator = Authenticator.DEFAULT
    var retryOnConnectionFailure: Boolean = true
    var followSslRedirects: Boolean = true
    var proxyAuthenticatorPrimary: Authenticator = Authenticator.DEFAULT_PRIMARY
    var proxyAuthenticatorSecondary: Authenticator = Authenticator.DEFAULT_SECONDARY
    var proxyAuthenticator: Authenticator = Authenticator.DEFAULT
    var socketFactory: SocketFactory = SocketFactory.getDefault()
    var protocols: List<Any> = ProtocolDefaults.DEFAULT_PROTOCOLS
    var connectionSpecs: List<Any> = ProtocolDefaults.DEFAULT_CONNECTION_SPECS
    var hostnameVerifier: HostnameVerifier = OkHostnameVerifier
    var certificatePinner: CertificatePinner = CertificatePinner.DEFAULT
    /**
     * Because the setters store a toMillis result, these timeouts are in milliseconds, so the
     * default 10000 is 10 seconds.
     */
    var connectTimeout: Int = 10000
    var readTimeout: Int = 10000
    var writeTimeout: Int = 10000
    /** Web-socket ping interval in ms; 0 sends no pings. */
    var pingInterval: Int = 0
    var minWebSocketMessageToCompress: Long = 1024L
    var dns: okhttp3.Dns = okhttp3.Dns.SYSTEM
    var certificateChainCleaner: okhttp3.internal.tls.CertificateChainCleaner? = null
    var routeDatabase: Any? = null

    /**
     * The setter takes a Long duration, but the field is Int, so the stored value is whatever Int
     * ThreadUtils.toMillis returns for it.
     */
    fun setConnectTimeout(duration: Long, unit: TimeUnit) {
        connectTimeout = ThreadUtils.toMillis(duration, unit)
    }

    fun setReadTimeout(duration: Long, unit: TimeUnit) {
        readTimeout = ThreadUtils.toMillis(duration, unit)
    }

    fun setWriteTimeout(duration: Long, unit: TimeUnit) {
        writeTimeout = ThreadUtils.toMillis(duration, unit)
    }
}
