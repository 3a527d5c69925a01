package app.login2

import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The phone login page's buttons (ButtonClickListener), as the login page's "next" opens it: login with no phone
 * or no password asks for the missing one and sends nothing; "log in with a code" opens the code page in login mode.
 */
@RunWith(RobolectricTestRunner::class)
class ButtonClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun openPhoneLogin(): PhoneLoginFragment {
        backEnd.start()
        val activity = launchMain()
        activity.resetSession()
        idleMain()
        (activity.topPage() as LoginFragment).binding!!.btNext.performClick()
        idleMain()
        return activity.topPage() as PhoneLoginFragment
    }

    @Test
    fun loginWithAFieldEmptyAsksForItAndSendsNothing() {
        val page = openPhoneLogin()
        val b = page.binding!!

        b.passwordInput.setText("secret12")
        b.loginButton.performClick()
        idleMain()
        assertEquals(page.getString(2131952496), ShadowToast.getTextOfLatestToast())

        b.phoneInput.setText("501234567")
        b.passwordInput.setText("")
        // A second tap counts once the half second between taps has passed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        b.loginButton.performClick()
        idleMain()
        assertEquals(page.getString(2131952494), ShadowToast.getTextOfLatestToast())
        assertTrue(backEnd.requestsTo("/oauth2/token").isEmpty())
    }

    @Test
    fun theCodeLinkOpensTheCodePageInLoginMode() {
        val page = openPhoneLogin()

        page.binding!!.registerLinkText.performClick()
        idleMain()

        val top = page.requireActivity().let { (it as com.nw.nawa.voice.business.main.MainActivity).topPage() }
        assertTrue("top page: $top", top is RegisterPhoneFragment)
        assertTrue((top as RegisterPhoneFragment).isLogin)
    }
}
