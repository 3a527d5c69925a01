package app.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.FragmentRankRewardBinding
import app.binding.RankBinding
import app.heartbeat.ErrorCallback
import app.rank.ui.RankFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.fingerTap

/** The rank rules: the second tab of the rank page's rewards and rules shows the rules page. */
@RunWith(RobolectricTestRunner::class)
class RankRuleFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun all(activity: FragmentActivity): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    @Test
    fun theRulesTabShowsTheRules() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        backEnd.answer("/hd/activity/queryActPrizeList", ok("{}"))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        ErrorCallback.openRank(activity, 0, 0) // as the home page's rank entry opens it
        assertTrue(awaitMain { activity.findFragment(RankFragment::class.java)?.mViewBinding != null })
        (activity.findFragment(RankFragment::class.java)!!.mViewBinding as RankBinding).appRule.performClick()
        assertTrue(runUntil { activity.findFragment(RankRewardRuleFragment::class.java)?.binding != null })
        val page = activity.findFragment(RankRewardRuleFragment::class.java)!!
        val views = page.binding as FragmentRankRewardBinding

        layOutWindow(page.requireView())
        for (v in listOf(views.backImage, views.tabLayout.getTabAt(0)!!.view, views.tabLayout.getTabAt(1)!!.view)) org.junit.Assert.assertEquals("ok", reach(v))
        assertTrue(fingerTap(views.tabLayout.getTabAt(1)!!.view))

        assertTrue(runUntil { views.viewPager.currentItem == 1 })
        assertTrue(runUntil {
            layOutScreen(page.requireView()) // the pager makes the page it turns to as it lays out
            all(activity).filterIsInstance<RankRuleFragment>().any { it.isResumed && it.view?.isShown == true }
        })
        // The page shows the rules' text.
        val rules = all(activity).filterIsInstance<RankRuleFragment>().first { it.isResumed }
        val text = rules.requireView().findViewById<android.widget.TextView>(com.nw.nawa.voice.R.id.tv_rule_text)!!
        assertTrue(text.isShown && text.text.toString() == rules.getString(com.nw.nawa.voice.R.string.rank_rule_text))
    }
}
