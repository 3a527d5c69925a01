package app.settings

import android.widget.TextView
import app.login2.LoginFragment
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.openSettingsByFinger
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings list, opened by a finger from the "me" tab: its title bar names the page; its texts don't cross and
 * its change-password row (tag 2, third row), tapped by a finger, opens the change-password page; back goes back to
 * the "me" tab; "log out" ends the session: the login page shows, alone, and the next start shows it again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun logOutEndsTheSessionAndTheNextStartShowsTheLoginPage() {
        val (activity, settings) = backEnd.openSettingsByFinger()
        assertEquals(activity.getString(R.string.setting_title), settings.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(activity.getString(R.string.setting_logout), settings.binding!!.logoutButton.text.toString())
        fingerTapLater(settings.binding!!.logoutButton)

        assertTrue(awaitMain { backEnd.requestsTo("/account/logout").isNotEmpty() && activity.topPage() is LoginFragment })
        assertFalse(UserSession.isSessionValid())
        assertEquals(0, UserSession.getUid())
        assertEquals(listOf(LoginFragment::class.java), activity.supportFragmentManager.fragments.filterIsInstance<stack.SupportFragment>().map { it.javaClass })

        val next = launchMain()
        assertTrue("top page: ${next.topPage()}", awaitMain { next.topPage() is LoginFragment })
    }

    @Test
    fun theChangePasswordRowOpensTheChangePasswordPage() {
        val (activity, settings) = backEnd.openSettingsByFinger()
        val list = settings.binding!!.recycler
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(2)?.itemView?.isShown == true })
        assertEquals(emptyList<String>(), overlaps(settings.requireView()))

        fingerTapLater(list.findViewHolderForAdapterPosition(2)!!.itemView)

        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is ResetPasswordFragment })
    }

    @Test
    fun backGoesBackToTheMeTab() {
        val (activity, settings) = backEnd.openSettingsByFinger()

        fingerTapLater(settings.binding!!.backButton)

        assertTrue("top page: ${activity.topPage()}", runUntil { activity.topPage() is MainFragment })
    }
}
