package config

/**
 * The app's Google sign-in settings: the server client id an ID-token request names, and the
 * nonce bound into the token (none). Google sign-in is a stand-in here (GoogleLoginManager), so
 * the id names no real client.
 */
object AuthConfig {
    @JvmField
    val clientId: String = "google-sign-in-unavailable"

    @JvmField
    val nonce: String? = null
}
