// Stand-in for the Facebook SDK's static login result callback (Facebook sign-in is not
// available here): a returning login activity is taken as cancelled.
package app.fblogin

import android.content.Intent

class StaticLoginCallback(private val manager: FacebookManager) : CallbackManager.Callback {
    override fun onActivityResult(resultCode: Int, data: Intent?): Boolean {
        FacebookManager.logCompleteLogin(null, 0, null, null, true, null)
        return true
    }
}
