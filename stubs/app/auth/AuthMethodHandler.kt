// Stand-in for the Facebook SDK's login internals (Facebook sign-in is not available here):
// one way of signing in. No sign-in service can be reached here, so every result is refused and
// the outcome handed to complete is kept.
package app.auth

import android.os.Bundle
import app.auth.error.AuthException
import app.fblogin.LoginRequest

open class AuthMethodHandler {
    @Volatile
    var values: Bundle? = null

    @Volatile
    var error: AuthException? = null

    /** Checks the values the sign-in answered with: refused, as sign-in is not available. */
    open fun processResult(request: LoginRequest, values: Bundle) {
        throw AuthException("Facebook sign-in is not available")
    }

    fun complete(request: LoginRequest, values: Bundle?, error: AuthException?) {
        this.values = values
        this.error = error
    }
}
