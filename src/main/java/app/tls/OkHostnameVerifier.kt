package app.tls

/** OkHttp's host name verifier. */
typealias OkHostnameVerifier = okhttp3.internal.tls.OkHostnameVerifier
