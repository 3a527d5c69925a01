// Stand-in for the Facebook SDK's AccessTokenManager (Facebook sign-in is not available here):
// holds the current token; nothing ever sets one but the app's own logout.
package app.fbcore

import java.util.Date

/** A Facebook access token: its value and when it expires. */
class AccessToken(val token: String, val expires: Date)

class TokenManager private constructor() {
    @Volatile
    var currentToken: AccessToken? = null
        private set

    fun setCurrentToken(token: AccessToken?, broadcast: Boolean) {
        currentToken = token
    }

    companion object {
        private val instance = TokenManager()

        @JvmStatic
        fun getInstance(): TokenManager = instance
    }
}
