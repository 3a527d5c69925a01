package app.login2

import android.app.Activity
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openLoginPage
import com.nw.nawa.voice.support.signedIn
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Signing in from the fresh start: once the signed-in user has loaded, an existing user gets the main page, a new
 * user the profile page first, whose start then opens the main page; the main page is then the only page (the
 * sign-in pages are gone), and the next start opens it for the same user. Facebook's refusal lets nobody in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** /user/getUserInfo as the start answers it, for a user that [isNew] says is newly registered or not. */
    private fun answerUser(isNew: Boolean) = backEnd.answer("/user/getUserInfo") { request ->
        val plain = FakeBackEnd.startAnswers.getValue("/user/getUserInfo")(request)
        plain.replace("\"nick\":", "\"isNewRegister\":$isNew,\"nick\":")
    }

    /** The pages on the launcher's stack, bottom first. */
    private fun MainActivity.pages() = supportFragmentManager.fragments.filterIsInstance<stack.SupportFragment>().map { it.javaClass }

    /** Code sign-in from the login page: the phone login page's register link, the phone, the code sent and typed. */
    private fun signInByCode(activity: MainActivity, phone: String) {
        backEnd.answer("/account/smsCode", ok("true"))
        (activity.topPage() as LoginFragment).binding!!.btNext.performClick()
        idleMain()
        (activity.topPage() as PhoneLoginFragment).binding!!.registerLinkText.performClick()
        idleMain()
        val codeLogin = activity.topPage() as RegisterPhoneFragment
        codeLogin.binding!!.phoneInput.setText(phone)
        codeLogin.binding!!.sendCodeText.performClick()
        assertTrue(awaitMain { backEnd.requestsTo("/account/smsCode").isNotEmpty() })
        codeLogin.binding!!.smsCodeInput.setText("1234")
        codeLogin.binding!!.actionButton.performClick()
    }

    @Test
    fun phoneSignInOfAnExistingUserShowsTheMainPage() {
        backEnd.answer("/oauth2/token", signedIn(2002))
        answerUser(isNew = false)
        val activity = backEnd.openLoginPage()
        (activity.topPage() as LoginFragment).binding!!.btNext.performClick()
        idleMain()
        val phoneLogin = activity.topPage() as PhoneLoginFragment
        phoneLogin.binding!!.phoneInput.setText("501234567")
        phoneLogin.binding!!.passwordInput.setText("secret12")
        phoneLogin.binding!!.loginButton.performClick()

        assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is MainFragment })
        assertEquals(2002, UserSession.getUid())
        assertEquals("501234567", dataOf(backEnd.requestsTo("/oauth2/token").single()).get("phone").asString)
        assertTrue(phoneLogin.loadingDialog == null)
        assertEquals(listOf(MainFragment::class.java), activity.pages())

        // The next start, with nothing held in memory: the stored login's user gets the main page.
        UserSession.login = null
        UserSession.currentUser = null
        val next = launchMain()
        assertTrue("top page: ${next.topPage()}", awaitMain { next.topPage() is MainFragment && UserSession.currentUser != null })
        assertEquals(2002, dataOf(backEnd.requestsTo("/user/getUserInfo").last()).get("targetUid").asInt)
        assertEquals(2002, UserSession.getUid())
    }

    @Test
    fun codeSignInOfAnExistingUserSetsThePasswordThenShowsTheMainPage() {
        backEnd.answer("/account/phone/login", signedIn(2004, showSetPwdOption = true))
        backEnd.answer("/user/setPwd", ok("true"))
        answerUser(isNew = false)
        val activity = backEnd.openLoginPage()
        signInByCode(activity, "501234569")

        assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is SetPasswordFragment })
        val setPassword = activity.topPage() as SetPasswordFragment
        setPassword.binding!!.passwordEdit.setText("secret12")
        setPassword.binding!!.confirmEdit.setText("secret12")
        setPassword.binding!!.submitButton.performClick()

        assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is MainFragment })
        assertEquals("secret12", dataOf(backEnd.requestsTo("/user/setPwd").single()).get("password").asString)
        assertEquals(2004, UserSession.getUid())
        assertEquals(listOf(MainFragment::class.java), activity.pages())
    }

    @Test
    fun codeSignInOfANewUserFillsInTheProfileThenShowsTheMainPage() {
        backEnd.answer("/account/phone/login", signedIn(2003))
        backEnd.answer("/user/update", ok("null"))
        answerUser(isNew = true)
        val activity = backEnd.openLoginPage()
        signInByCode(activity, "501234568")

        assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is AddInformationFragment })
        assertEquals("1234", dataOf(backEnd.requestsTo("/account/phone/login").single()).get("smsCode").asString)
        val profile = activity.topPage() as AddInformationFragment
        profile.binding!!.rechargeTextView.setText("Sara")
        profile.binding!!.ivGirl.performClick()
        profile.binding!!.startButton.performClick()

        assertTrue("top page: ${activity.topPage()}", awaitMain { activity.topPage() is MainFragment })
        assertEquals("Sara", dataOf(backEnd.requestsTo("/user/update").single()).get("nick").asString)
        assertEquals(2003, UserSession.getUid())
        assertEquals(listOf(MainFragment::class.java), activity.pages())
    }

    @Test
    fun facebooksRefusalIsShownAndNobodyIsLetIn() {
        val activity = backEnd.openLoginPage()
        val login = activity.topPage() as LoginFragment
        login.binding!!.ibFbLogin.performClick()
        idleMain()
        // The stand-in's Facebook page ends at once, refusing.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals("com.facebook.FacebookActivity", started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Facebook sign-in is not available" })
        assertTrue(activity.topPage() is LoginFragment)
        assertEquals(0, UserSession.getUid())
        assertTrue(backEnd.requestsTo("/account/third/thirdLogin").isEmpty())
    }
}
