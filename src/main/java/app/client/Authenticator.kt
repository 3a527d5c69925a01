package app.client

import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers an authentication challenge with a new request, or null to give up. The defaults
 * give up (no credentials are configured in the app).
 */
fun interface Authenticator {
    fun authenticate(route: Route?, response: Response): Request?

    companion object {
        @JvmField
        val DEFAULT: Authenticator = Authenticator { _, _ -> null }

        @JvmField
        val DEFAULT_PRIMARY: Authenticator = Authenticator { _, _ -> null }

        @JvmField
        val DEFAULT_SECONDARY: Authenticator = Authenticator { _, _ -> null }
    }
}
