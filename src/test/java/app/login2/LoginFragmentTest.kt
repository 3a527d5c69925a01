package app.login2

import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import fragments.FragmentFinder
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.Assert.assertEquals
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

        val b = (login as LoginFragment).binding!!
        // Every sign-in starts here: each entry has its place, a picture and takes the finger at its middle.
        for (v in listOf(b.btNext, b.ibGoogleLogin, b.ibFbLogin, b.tvLoginForFeedback)) assertEquals("ok", reach(v))
        assertEquals(emptyList<String>(), overlaps(b.root))
        assertTrue(fingerTap(b.btNext))

        val top = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $top", top is PhoneLoginFragment)
    }
}
