package app.medal3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.main.MainFragment
import app.medal.BannerViewHolder
import app.medal.RefreshViewHolder
import app.medal.TabPagerViewHolder
import app.medal.ui.MedalBadgeAdapter
import app.session.UserSession
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.R
import app.binding.RankPagerBinding
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.topPage
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The medal page: its three tabs show, it opens on the second one, and that tab lists the medals the back end answers; on the own-medals tab a medal's wear button wears it; by finger, the "All medals" sub-tabs turn their pages and the "Ranking" podium stands apart over the own row. */
@RunWith(RobolectricTestRunner::class)
class MedalFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        if (root is TextView && root.isShown) out += root.text.toString()
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    @Test
    fun theMedalPageShowsItsTabsAndTheListedMedals() {
        backEnd.answer("/medal/list", ok("""[{"medalId":5,"medalName":"Star Singer","isPurse":0,"days":7,"hasTimeLimit":true,"conditionDescription":"Sing"}]"""))
        backEnd.answer("/medal/newlyList", ok("[]"))
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val activity = launchMain() // signed in, the launcher shows the main page
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val home = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MainFragment
        val page = MedalFragment()
        home.startFragment(page) // as the "medal" entry of the mine page does
        assertTrue(awaitMain { page.binding != null })

        val binding = page.binding!!
        val tabs = (0 until binding.tabLayout.tabCount).map {
            binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabText)!!.text.toString()
        }
        assertEquals(listOf(activity.getString(R.string.medal_ued), activity.getString(R.string.medal_did),
            activity.getString(R.string.medal_waitdid)), tabs)
        assertEquals(1, binding.viewPager.currentItem)

        assertTrue(texts(binding.root).toString(), runUntil { "Star Singer" in texts(binding.root) })
        assertTrue(backEnd.requests.map { it.requestUrl!!.encodedPath }.toString(),
            backEnd.requestsTo("/medal/newlyList").isNotEmpty() && backEnd.requestsTo("/medal/list").isNotEmpty())
    }

    private fun badgeLists(root: View, out: MutableList<RecyclerView> = ArrayList()): List<RecyclerView> {
        if (root is RecyclerView && root.adapter is MedalBadgeAdapter) out += root
        if (root is ViewGroup) for (i in 0 until root.childCount) badgeLists(root.getChildAt(i), out)
        return out
    }

    @Test
    fun theWearButtonOfAnOwnMedalWearsIt() {
        backEnd.answer("/medal/v2/getUserMedalList", ok("""[{"medalId":9,"medalName":"Night Owl","isPurse":1,"days":0,"hasTimeLimit":false,"conditionDescription":"Talk"}]"""))
        backEnd.answer("/medal/list", ok("[]"))
        backEnd.answer("/medal/newlyList", ok("[]"))
        backEnd.answer("/medal/level/info", ok("""{"medalLevelPic":"","medalTotalNum":12,"total":3450,"rank":41}"""))
        backEnd.answer("/medal/getUserMedalFiledList", ok("[]"))
        backEnd.answer("/medal/use", ok("{}"))
        // From the app's start by finger: the me tab's medal entry, then the tab that MedalTabDelegate binds.
        val (activity, mine) = backEnd.openMeTab()
        val entry = mine.binding!!.medalEntry
        entry.requestRectangleOnScreen(android.graphics.Rect(0, 0, entry.width, entry.height), true)
        fingerTapLater(entry)
        assertTrue(runUntil { (activity.topPage() as? MedalFragment)?.binding != null })
        val binding = (activity.topPage() as MedalFragment).binding!!
        layOutWindow(binding.root)
        fingerTapLater(binding.tabLayout.getTabAt(2)!!.view)
        assertTrue(runUntil { binding.viewPager.currentItem == 2 })

        // The medal level's three numbers (medals, points, rank) show apart, each over its label; no text covers another.
        assertTrue(texts(binding.root).toString(), runUntil { texts(binding.root).containsAll(listOf("12", "3450", "41")) })
        layOutWindow(binding.root)
        assertEquals(listOf<String>(), overlaps(binding.root))

        fun wearButton(): TextView? = badgeLists(binding.root).firstOrNull { it.adapter!!.itemCount > 0 && it.childCount > 0 }
            ?.getChildAt(0)?.findViewById<TextView>(R.id.extraText)
        assertTrue(texts(binding.root).toString(), runUntil { wearButton()?.text == activity.getString(R.string.common_7) })
        val filedListsBefore = backEnd.requestsTo("/medal/getUserMedalFiledList").size
        val wear = wearButton()!!
        wear.requestRectangleOnScreen(android.graphics.Rect(0, 0, wear.width, wear.height), true)
        fingerTapLater(wear)

        assertTrue(runUntil { wearButton()?.text == activity.getString(R.string.common_3) })
        val sent = dataOf(backEnd.requestsTo("/medal/use").single())
        assertEquals(listOf(9, 1, 0), listOf(sent.get("medalId").asInt, sent.get("type").asInt, sent.get("sourceType").asInt))
        // The wear change reloads the badge list (filedType 0).
        assertTrue(runUntil { backEnd.requestsTo("/medal/getUserMedalFiledList").drop(filedListsBefore).any { dataOf(it).get("filedType").asInt == 0 } })
    }

    /** The medal page as the me tab's medal entry opens it by finger, laid out in the window. */
    private fun openMedalsByFinger(): RankPagerBinding {
        val (activity, mine) = backEnd.openMeTab()
        val entry = mine.binding!!.medalEntry
        entry.requestRectangleOnScreen(android.graphics.Rect(0, 0, entry.width, entry.height), true)
        fingerTapLater(entry)
        assertTrue(runUntil { (activity.topPage() as? MedalFragment)?.binding != null })
        return (activity.topPage() as MedalFragment).binding!!.also { layOutWindow(it.root) }
    }

    /** The medal page's tab at [position] as its pager holds it. */
    private fun tabPage(binding: RankPagerBinding, position: Int): RecyclerView.ViewHolder {
        val pages = binding.viewPager.getChildAt(0) as RecyclerView
        assertTrue(runUntil { pages.findViewHolderForAdapterPosition(position) != null })
        layOutWindow(binding.root)
        return pages.findViewHolderForAdapterPosition(position)!!
    }

    /** "All medals": a finger on its sub-tabs Room and Other reaches them and turns their pager to that page; after Room only Room shows the underline and the highlight; each sub-tab's text reads on its backdrop, first and after Room. */
    @Test
    fun theAllMedalsSubTabsTakeTheFingerAndTurnTheirPages() {
        backEnd.answer("/medal/list", ok("""[{"medalId":5,"medalName":"Star Singer","isPurse":0,"days":7,"hasTimeLimit":true,"conditionDescription":"Sing"}]"""))
        backEnd.answer("/medal/newlyList", ok("[]"))
        val head = (tabPage(openMedalsByFinger(), 1) as BannerViewHolder).binding
        val subTabs = head.sixthChild as TabLayout
        val subPages = head.seventhChild as ViewPager2
        // Each sub-tab's text reads on the backdrop it shows on: All first, then Room picked and All left.
        fun readable() = (0..2).map { subTabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_text)!! }
            .all { ColorUtils.calculateContrast(it.currentTextColor, backdrop(it)) >= 4.5 }
        assertTrue(readable())

        fingerTapLater(subTabs.getTabAt(1)!!.view)
        assertTrue(runUntil { subPages.currentItem == 1 })
        assertTrue(readable())
        // Only Room shows the underline, a line with a size, and its text takes another colour than All's.
        layOutWindow(subTabs)
        fun tabView(i: Int) = subTabs.getTabAt(i)!!.customView!!
        val lines = (0..2).map { tabView(it).findViewById<View>(R.id.tab_indicator) }
        assertEquals(listOf(false, true, false), lines.map { it?.isShown })
        assertTrue(lines[1]!!.width > 0 && lines[1]!!.height > 0)
        val (all, room) = (0..1).map { tabView(it).findViewById<TextView>(R.id.tab_text)!! }
        assertTrue(room.currentTextColor != all.currentTextColor)
        fingerTapLater(subTabs.getTabAt(2)!!.view)
        assertTrue(runUntil { subPages.currentItem == 2 })
    }

    /** The first opaque colour behind [v]: its own backdrop or an ancestor's. */
    private fun backdrop(v: View): Int = generateSequence(v) { it.parent as? View }.mapNotNull {
        when (val d = it.background?.current) { is GradientDrawable -> d.color?.defaultColor; is ColorDrawable -> d.color; else -> null }
    }.first { Color.alpha(it) == 255 }

    /** "My medals", its sub-tab My medals tapped by finger: the sub-pager turns, My medals alone shows the line and the picked colour, and the sub-tabs left read on the page. */
    @Test
    fun theOwnMedalsSubTabsMoveThePickedStyle() {
        backEnd.answer("/medal/level/info", ok("""{"medalLevelPic":"","medalTotalNum":12,"total":3450,"rank":41}"""))
        val binding = openMedalsByFinger()
        fingerTapLater(binding.tabLayout.getTabAt(2)!!.view)
        assertTrue(runUntil { binding.viewPager.currentItem == 2 })
        val own = (tabPage(binding, 2) as TabPagerViewHolder).binding
        val subTabs = own.tabLayout as TabLayout
        val mine = subTabs.getTabAt(1)!!.view
        mine.requestRectangleOnScreen(android.graphics.Rect(0, 0, mine.width, mine.height), true)
        fingerTapLater(mine)
        assertTrue(runUntil { (own.viewPager as ViewPager2).currentItem == 1 })

        layOutWindow(subTabs)
        val (texts, lines) = (0..2).map { subTabs.getTabAt(it)!!.customView as ViewGroup }.map { it.getChildAt(0) as TextView to it.getChildAt(1) }.unzip()
        assertEquals(listOf(false, true, false), lines.map { it.isShown })
        assertTrue(texts[1].currentTextColor != texts[0].currentTextColor && texts[0].currentTextColor == texts[2].currentTextColor)
        for (left in listOf(texts[0], texts[2])) assertTrue(ColorUtils.calculateContrast(left.currentTextColor, backdrop(left)) >= 4.5)
    }

    /** "Ranking", tapped by finger: the three podium places side by side, the user's own row under them, no text on another. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theRankingPodiumStandsSideBySideOverTheOwnRow() {
        fun user(rank: Int, nick: String) = """{"uid":${3000 + rank},"rank":$rank,"nick":"$nick","appNoStr":"${3000 + rank}","total":${1000 - rank},"totalStr":"${1000 - rank}","avatar":""}"""
        backEnd.answer("/medal/level/rank", ok("""{"meRank":${user(60, "Me")},"ranks":[${user(1, "Layla")},${user(2, "Sami")},${user(3, "Nour")},${user(4, "Rami")}]}"""))
        val binding = openMedalsByFinger()
        fingerTapLater(binding.tabLayout.getTabAt(0)!!.view)
        assertTrue(runUntil { binding.viewPager.currentItem == 0 })
        val rank = (tabPage(binding, 0) as RefreshViewHolder).binding
        assertTrue(texts(rank.root).toString(), runUntil { texts(rank.root).containsAll(listOf("Layla", "Sami", "Nour", "50+")) })
        layOutWindow(binding.root)

        fun box(v: Any?) = android.graphics.Rect().also { (v as androidx.viewbinding.ViewBinding).root.getGlobalVisibleRect(it) }
        val (second, first, third) = listOf(rank.secondRank, rank.firstRank, rank.thirdRank).map { box(it) }
        assertTrue("$second $first $third", second.right <= first.left && first.right <= third.left)
        assertTrue(box(rank.myRank).top >= maxOf(first.bottom, second.bottom, third.bottom))
        assertEquals(listOf<String>(), overlaps(rank.root))
    }
}
