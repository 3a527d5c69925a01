package platform

import okhttp3.internal.tls.CertificateChainCleaner
import javax.net.ssl.X509TrustManager

/** The TLS support of the platform the app runs on. */
class TlsPlatform {
    /** The cleaner that builds a trusted certificate chain with the given trust manager. */
    fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        CertificateChainCleaner.get(trustManager)

    companion object {
        @JvmField
        val current = TlsPlatform()
    }
}
