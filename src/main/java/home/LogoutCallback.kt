package home

import com.nw.nawa.voice.business.main.MainActivity

/**
 * The end of a logout request (kind 0), success or failure alike: the loading dialog goes and the
 * main screen resets its session and shows the login page.
 */
class LogoutCallback(private val activity: MainActivity, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(code: Any?, data: Any?, message: Any?): Any? {
        activity.loadingDialog?.dismiss()
        activity.loadingDialog = null
        activity.resetSession()
        return Unit
    }
}
