// Stand-in holder of the Facebook callback manager of the login screen (Facebook sign-in is not
// available here).
package app.sociallogin

import app.fblogin.CallbackManager

object FacebookLoginHolder {
    @JvmStatic
    var callbackManager: CallbackManager? = null
}
