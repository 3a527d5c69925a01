package app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import fragments.FragmentFinder
import app.login2.LoginFragment
import app.session.UserSession
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings list: its change-password row (tag 2, third row) opens the change-password page; "log out" ends the
 * session: the login page shows, alone, and the next start shows it again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun logOutEndsTheSessionAndTheNextStartShowsTheLoginPage() {
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.settingsEntry.performClick()
        idleMain()
        val settings = activity.topPage() as SettingFragment
        assertEquals(activity.getString(com.nw.nawa.voice.R.string.setting_logout), settings.binding!!.logoutButton.text.toString())
        settings.binding!!.logoutButton.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/account/logout").isNotEmpty() && activity.topPage() is LoginFragment })
        assertFalse(UserSession.isSessionValid())
        assertEquals(0, UserSession.getUid())
        assertEquals(listOf(LoginFragment::class.java), activity.supportFragmentManager.fragments.filterIsInstance<stack.SupportFragment>().map { it.javaClass })

        val next = launchMain()
        assertTrue("top page: ${next.topPage()}", awaitMain { next.topPage() is LoginFragment })
    }

    @Test
    fun theChangePasswordRowOpensTheChangePasswordPage() {
        val activity = launchMain()
        activity.showFragment(SettingFragment())
        idleMain()
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as SettingFragment
        assertEquals(2, page.entities[2].tag)
        val recycler: RecyclerView = page.binding!!.recycler
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1080, 1920)
        idleMain()

        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idleMain()

        val top = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $top", top is ResetPasswordFragment)
    }
}
