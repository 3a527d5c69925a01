// Stand-in for the Facebook SDK's login internals (Facebook sign-in is not available here):
// sign-in through a web page. No sign-in service can be reached here, so every result is refused;
// the outcome is kept.
package app.auth

import android.os.Bundle
import app.fblogin.LoginRequest

class WebAuthHandler : AuthMethodHandler() {
    @Volatile
    var errorMessage: String? = null

    fun onSuccess(request: LoginRequest, values: Bundle) {
        this.values = values
    }

    fun onError(request: LoginRequest, errorType: String?, message: String?, code: String?) {
        errorMessage = message
    }
}
