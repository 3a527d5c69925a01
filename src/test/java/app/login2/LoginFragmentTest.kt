package app.login2

import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import fragments.FragmentFinder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login page as the app shows it after a logout: its "next" button opens the phone login page. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @Test
    fun nextOpensThePhoneLoginPage() {
        val activity = launchMain()
        activity.resetSession()
        idleMain()
        val login = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $login", login is LoginFragment)

        (login as LoginFragment).binding!!.btNext.performClick()
        idleMain()

        val top = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $top", top is PhoneLoginFragment)
    }
}
