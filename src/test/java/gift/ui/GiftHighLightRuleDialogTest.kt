package gift.ui

import android.view.View
import android.view.ViewGroup
import app.gift.highlight.GiftHighlightFragment
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift highlights page's rule: its top-bar button shows the rule, and a tap on the rule closes it. */
@RunWith(RobolectricTestRunner::class)
class GiftHighLightRuleDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun findRule(root: View): GiftHighLightRuleDialog? {
        if (root is GiftHighLightRuleDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findRule(root.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun theRuleButtonShowsTheRuleAndATapOnItClosesIt() {
        backEnd.answer("/discoverPage/giftHighlights", ok("[]"))
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val activity = AppTestSupport.launchMain()
        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MainFragment).start(GiftHighlightFragment())
        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is GiftHighlightFragment })
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as GiftHighlightFragment

        page.binding!!.navButton.performClick()

        assertTrue(AppTestSupport.awaitMain { findRule(activity.window.decorView)?.isShow == true })
        val rule = findRule(activity.window.decorView)!!
        // A second tap counts once the click interval has passed.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
        (rule.mViewBinding as app.binding.LabelBinding).label.performClick()
        assertTrue(AppTestSupport.awaitMain { !rule.isShow })
        assertFalse(findRule(activity.window.decorView)?.isShow == true)
    }
}
