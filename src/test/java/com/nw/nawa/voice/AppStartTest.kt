package com.nw.nawa.voice

import app.login2.LoginFragment
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: the manifest's Application runs its startup tasks, then the launcher binds the main screen and shows its first page. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aSignedInStartShowsTheMainPageAndLoadsItsData() {
        assertTrue(RuntimeEnvironment.getApplication() is NaWaApplication)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()

        val activity = launchMain()

        val binding = activity.binding!!
        assertEquals(activity.getString(R.string.this_week_rank, "5"), binding.bannerBotl.label.text.toString())
        assertNotNull(activity.queueManager)
        assertNotNull(activity.luckyAnimQueue)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        // The main page asks the back end for its start-up data.
        assertTrue(awaitMain { backEnd.requestsTo("/version/check").isNotEmpty() && backEnd.requestsTo("/config/getAppThemeConfig").isNotEmpty() })
    }

    @Test
    fun aStartWithoutSessionShowsTheLoginPage() {
        UserSession.saveLogin(null)
        backEnd.start()

        val activity = launchMain()

        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is LoginFragment })
        assertEquals(null, FragmentFinder.findFragment(MainFragment::class.java, activity.supportFragmentManager))
    }
}
