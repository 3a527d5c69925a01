package app.rank

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.FragmentRankRewardBinding
import app.binding.RankAreaSelectBinding
import app.binding.RankBinding
import app.heartbeat.ErrorCallback
import app.rank.ui.RankFragment
import app.ranking.ui.RankAreaSelectDialog
import app.session.UserSession
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import databinding.RankRewardBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.RankRegionState
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap

/**
 * The rank rewards page (the rank page's rule button): its tabs show the prizes of the honor, charm and room
 * ranks, and its region switch shows the prizes of the user's own region.
 */
@RunWith(RobolectricTestRunner::class)
class RankRewardFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        RankRegionState.regionId = -1
        backEnd.shutdown()
    }

    private fun all(activity: FragmentActivity): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager)
    }

    /** Signed in as user 1001 of region 5 ("SA"), the rank page opened and its rule button tapped by finger. */
    private fun openRewards(): Pair<FragmentActivity, RankRewardFragment> {
        RankRegionState.regionId = -1
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        backEnd.answer("/hd/activity/queryActPrizeList", ok("{}"))
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"1001","nick":"User 1001","avatar":"","gender":1,"birth":"2000-01-01",
            |"countryIcon":"","userDesc":"","vipInfo":{"useDays":0,"vipLevel":0},"medalList":[],"titleList":[],"userIdentity":[],
            |"regionInfoVO":{"regionId":5,"simpleCode":"SA","imgFileUrl":"","regionName":"Saudi Arabia"}}""".trimMargin()))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { UserSession.currentUser?.regionInfoVO?.regionId == 5 })
        ErrorCallback.openRank(activity, 0, 0) // as the home page's rank entry opens it
        assertTrue(awaitMain { activity.findFragment(RankFragment::class.java)?.mViewBinding != null })
        val rank = activity.findFragment(RankFragment::class.java)!!.mViewBinding as RankBinding
        layOutWindow(rank.root)
        assertTrue(fingerTap(rank.appRule))
        assertTrue(runUntil { all(activity).filterIsInstance<RankRewardFragment>().any { it.binding != null } })
        return activity to all(activity).filterIsInstance<RankRewardFragment>().first { it.binding != null }
    }

    @Test
    fun theCharmTabShowsTheCharmRanksPrizes() {
        val (_, rewards) = openRewards()
        val views = rewards.binding as RankRewardBinding
        assertTrue(runUntil { backEnd.requestsTo("/hd/activity/queryActPrizeList").any { dataOf(it).get("taskType").asString == "honor" } })

        // The reward tabs and the region chip are above the prize pages, each in reach.
        layOutWindow(rewards.requireView())
        for (v in listOf(views.regionLayout, views.tabLayout.getTabAt(0)!!.view, views.tabLayout.getTabAt(1)!!.view)) assertEquals("ok", reach(v))
        assertTrue(fingerTap(views.tabLayout.getTabAt(1)!!.view))

        assertTrue(runUntil { views.viewPager.currentItem == 1 })
        assertTrue(runUntil {
            layOutScreen(rewards.requireView()) // the pager makes the page it turns to as it lays out
            backEnd.requestsTo("/hd/activity/queryActPrizeList").any { dataOf(it).get("taskType").asString == "charm" }
        })
    }

    /** The opaque colour shown behind [v]'s words: its own backdrop (as a tint over it shows it) or an ancestor's. */
    private fun backdrop(v: View): Int = generateSequence(v) { it.parent as? View }.mapNotNull { view ->
        val own = when (val d = view.background?.current) {
            is ColorDrawable -> d.color
            is GradientDrawable -> d.color?.defaultColor
            is MaterialShapeDrawable -> d.fillColor?.defaultColor
            is BitmapDrawable -> d.bitmap.getPixel(d.bitmap.width / 2, d.bitmap.height / 2)
            else -> null
        }
        if (own != null && Color.alpha(own) == 255) view.backgroundTintList?.getColorForState(view.drawableState, own) ?: own else own
    }.first { Color.alpha(it) == 255 }

    /** By finger, the reward tab Charm and the top tab Rules each take the selected style (bold; on the top row the line) from the first tab, which has it at the start; every tab's words read (4.5:1) at the start and after each pick. */
    @Test
    fun aPickedTabAloneShowsTheSelectedStyleOnBothRows() {
        val (activity, rewards) = openRewards()
        val top = all(activity).filterIsInstance<RankRewardRuleFragment>().first { it.binding != null }.binding as FragmentRankRewardBinding
        val sub = (rewards.binding as RankRewardBinding).tabLayout
        fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.view.findViewById<TextView>(R.id.tv_tab_title)!! }
        fun bold(tabs: TabLayout) = titles(tabs).indices.filter { titles(tabs)[it].typeface?.style == Typeface.BOLD }
        fun lines() = (0 until top.tabLayout.tabCount).filter { top.tabLayout.getTabAt(it)!!.view.findViewById<View>(R.id.view_line)?.isShown == true }
        fun unread() = (titles(sub) + titles(top.tabLayout)).filter { ColorUtils.calculateContrast(it.currentTextColor, backdrop(it)) < 4.5 }.map { it.text.toString() }
        assertEquals(listOf(listOf(0), listOf(0), listOf(0)), listOf(bold(sub), bold(top.tabLayout), lines()))
        assertEquals(listOf<String>(), unread())
        layOutWindow(top.root)
        assertTrue(fingerTap(sub.getTabAt(1)!!.view))
        assertTrue(runUntil { bold(sub) == listOf(1) })
        assertEquals(listOf<String>(), unread())
        assertTrue(fingerTap(top.tabLayout.getTabAt(1)!!.view))
        assertTrue(runUntil { bold(top.tabLayout) == listOf(1) && lines() == listOf(1) })
        assertEquals(listOf<String>(), unread())
    }

    @Test
    fun myAreaShowsTheRegionsPrizesUnderItsCode() {
        val (activity, rewards) = openRewards()
        val views = rewards.binding as RankRewardBinding
        assertTrue(runUntil { backEnd.requestsTo("/hd/activity/queryActPrizeList").isNotEmpty() })
        val before = backEnd.requestsTo("/hd/activity/queryActPrizeList").size

        views.regionLayout.performClick()
        val decor = activity.window.decorView as ViewGroup
        fun picker() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<RankAreaSelectDialog>().firstOrNull()
        assertTrue(runUntil { picker()?.mViewBinding != null })
        (picker()!!.mViewBinding as RankAreaSelectBinding).llMyArea.performClick()

        assertTrue(runUntil { backEnd.requestsTo("/hd/activity/queryActPrizeList").drop(before).any { dataOf(it).get("actType").asInt == 19 } })
        assertEquals("SA", views.regionText.text.toString())
    }
}
