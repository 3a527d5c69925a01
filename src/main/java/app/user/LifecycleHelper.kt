package app.user

import app.session.UserSession
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity

/** Fetches a user's info for a screen, typed; see [UserSession.loadUserInfo]. */
object LifecycleHelper {
    @JvmStatic
    fun loadUserInfo(owner: Any?, uid: Int, type: Int, callback: (UserInfoEntity?) -> Unit) {
        UserSession.fetchUserInfo(owner, uid, type) { info -> callback(info as? UserInfoEntity) }
    }
}
