package user

import app.session.UserSession

/** The signed-in user's id, for the start-up code (the same as UserSession). */
object UserManager {
    @JvmStatic fun getUid(): Int = UserSession.getUid()

    @JvmStatic fun isSelf(uid: Int): Boolean = UserSession.isSelf(uid)
}
