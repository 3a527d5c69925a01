// Stand-in for the Facebook SDK's login result bridge (Facebook sign-in is not available here):
// a returning login activity is taken as cancelled, so the app's callback gets no account.
package app.fblogin

import android.content.Intent

class LoginCallbackBridge(
    private val manager: FacebookManager,
    private val callback: Any?
) : CallbackManager.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        FacebookManager.logCompleteLogin(null, 0, null, null, true, null)
        return true
    }
}
