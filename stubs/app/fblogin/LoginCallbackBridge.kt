// Stand-in for the Facebook SDK's login result bridge (Facebook sign-in is not available here):
// a returning login activity is taken as a refusal, handed to the app's callback (the login
// screen's CallbackAdapter kind 12, whose target takes the result) as a failure with a message,
// as the Google sign-in stand-in does; no account comes back.
package app.fblogin

import android.content.Intent
import com.pridera.login.entity.LoginResultEntity

class LoginCallbackBridge(
    private val manager: FacebookManager,
    private val callback: Any?
) : CallbackManager.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        FacebookManager.logCompleteLogin(null, 0, null, null, true, null)
        @Suppress("UNCHECKED_CAST")
        ((callback as? app.ui2.CallbackAdapter)?.target as ((LoginResultEntity) -> Unit)?)
            ?.invoke(LoginResultEntity(-1, "Facebook sign-in is not available", 4))
        return true
    }
}
