package app.common.dialog

import app.factory.UserProfileFragment
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventOpenUserProfile
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loading popup (LoadingDialog) of a page that waits for the back end: a user's profile shows it until the user's answer comes, then drops it. */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    private val backEnd = FakeBackEnd()
    /** Holds the back end's answer about user 2002 until the test lets it go. */
    private val answerHeld = CountDownLatch(1)

    /** The loading popup in the activity's window, if one is there. */
    private fun shownLoading(root: View): LoadingDialog? {
        if (root is LoadingDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownLoading(root.getChildAt(i))?.let { return it }
        return null
    }

    @After
    fun stop() {
        answerHeld.countDown()
        backEnd.shutdown()
    }

    @Test
    fun theProfileShowsLoadingUntilTheUserArrives() {
        backEnd.answer("/user/getUserInfo") { request ->
            if (dataOf(request).get("targetUid")?.asInt == 2002) {
                answerHeld.await(10, TimeUnit.SECONDS)
                ok("""{"uid":2002,"appNoStr":"778899","nick":"Sara","gender":2}""")
            } else ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","gender":1}""")
        }
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventOpenUserProfile::class.java).post(EventOpenUserProfile(2002))
        idleMain()

        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as UserProfileFragment
        assertTrue(awaitMain { backEnd.requestsTo("/user/getUserInfo").any { dataOf(it).get("targetUid")?.asInt == 2002 } })
        assertTrue("the loading popup shows while the user is asked for",
            runUntil { shownLoading(activity.window.decorView)?.isShow() == true })
        val loading = shownLoading(activity.window.decorView)
        assertEquals(loading, page.loadingDialog)

        answerHeld.countDown()

        assertTrue(awaitMain { page.nickname == "778899" })
        assertTrue(runUntil { shownLoading(activity.window.decorView) == null })
        assertNull(page.loadingDialog)
    }
}
