package com.nw.nawa.voice.support

import app.login2.LoginFragment
import app.session.UserSession
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import org.junit.Assert.assertTrue
import storage.KvStorage

/** The fresh start: no one signed in (no stored ticket, no login or user held), the launcher shows the login page. */
fun FakeBackEnd.openLoginPage(): MainActivity {
    UserSession.login = null
    UserSession.currentUser = null
    start()
    KvStorage.putString("", "TICKET")
    val activity = launchMain()
    assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is LoginFragment })
    return activity
}

/** The answer of a sign-in (/oauth2/token, /account/phone/login) for user [uid]. */
fun signedIn(uid: Int, showSetPwdOption: Boolean = false) = FakeBackEnd.ok(
    """{"access_token":"a","netEaseToken":"n","refresh_token":"r","token_type":"bearer","uid":$uid,"ticket":"ticket-$uid",
        |"showSetPwdOption":$showSetPwdOption}""".trimMargin()
)
