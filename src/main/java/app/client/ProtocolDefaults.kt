package app.client

import okhttp3.ConnectionSpec
import okhttp3.Protocol

/** The protocols and TLS connection specs a client uses unless told otherwise. */
object ProtocolDefaults {
    @JvmField
    val DEFAULT_PROTOCOLS: List<Any> = listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)

    @JvmField
    val DEFAULT_CONNECTION_SPECS: List<Any> = listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT)
}
