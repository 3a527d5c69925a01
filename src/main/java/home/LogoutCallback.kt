package home

import app.session.UserSession
import com.nw.nawa.voice.business.main.MainActivity
import prefs.PreferenceStore

/**
 * The end of a logout request (kind 0), success or failure alike: the loading dialog goes, the login is cleared
 * as an expired session's is (app.animation.LambdaDispatcher kind 9), with the signed-in user and login this run
 * holds, the pages of the session are closed and the main screen resets its session and shows the login page.
 */
class LogoutCallback(private val activity: MainActivity, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(code: Any?, data: Any?, message: Any?): Any? {
        activity.loadingDialog?.dismiss()
        activity.loadingDialog = null
        val prefs = PreferenceStore.store()
        prefs.remove("LOGIN_UID")
        prefs.remove("NASE_TOKEN")
        prefs.remove("TICKET")
        UserSession.login = null
        UserSession.currentUser = null
        val pages = activity.supportFragmentManager.beginTransaction()
        activity.supportFragmentManager.fragments.forEach { pages.remove(it) }
        pages.commitNowAllowingStateLoss()
        activity.resetSession()
        return Unit
    }
}
