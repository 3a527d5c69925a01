// Stand-in for the Facebook SDK's AccessToken helpers (Facebook sign-in is not available here).
package app.helpers

import app.fbcore.AccessToken
import app.fbcore.TokenManager
import java.util.Date

object TokenHelper {
    @JvmStatic
    fun currentToken(): AccessToken? = TokenManager.getInstance().currentToken

    /** True while there is a token that has not expired yet. */
    @JvmStatic
    fun isCurrentTokenActive(): Boolean {
        val token = currentToken() ?: return false
        return !Date().after(token.expires)
    }
}
