package app.dispatch3

import android.view.View
import android.view.ViewGroup
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.unreadOnScreen
import app.anniversary2.SignDialog
import app.binding.AnniversaryDialogBinding
import app.session.UserSession
import app.vap.VapUtils
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.TextView
import app.main.MainFragment
import app.web.AgentWebFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.RoomEffects.shownTexts
import com.nw.nawa.voice.support.showTab
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.support.RoomPages.Companion.find
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home page at start: after the version check it asks whether today is signed, and an unsigned day opens the sign-in popup. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun anUnsignedDayOpensTheSignInPopupAtStart() {
        backEnd.answer("/hd/aladdin-lamp/checkUserSign", ok("""{"signFlag":false,"signSwitch":true}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()

        val main = launchMain()

        assertTrue(awaitMain { find(main.window.decorView, SignDialog::class.java) != null })
        assertTrue(VapUtils.showingSign)
        assertTrue(backEnd.requestsTo("/version/check").isNotEmpty())
        // The fireworks reward is asked for after every sign check.
        assertTrue(awaitMain { backEnd.requestsTo("/hd/first-anniversary/getFireworksReward").isNotEmpty() })
    }

    @Test
    fun aRunningFireworksCountdownOpensTheAnniversaryPopup() {
        // The event's countdown, an hour from the server's time; the popup counts down at most 20 s.
        backEnd.answer("/hd/first-anniversary/getFireworksReward") { ok("""{"countDown":3600,"actId":1,"timeStamp":${System.currentTimeMillis()}}""") }
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()

        val main = launchMain()

        assertTrue(awaitMain { main.secondDialog?.mViewBinding != null })
        assertEquals("(20s)", (main.secondDialog!!.mViewBinding as AnniversaryDialogBinding).countdownText.text.toString())
    }

    private fun openHome(): Pair<com.nw.nawa.voice.business.main.MainActivity, HomeFragment> {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val main = launchMain()
        assertTrue(awaitMain { main.findFragment(MainFragment::class.java)?.homeFragment?.binding != null })
        return main to main.findFragment(MainFragment::class.java)!!.homeFragment!!
    }

    @Test
    fun theLampOpensTheTreasurePage() {
        val (main, home) = openHome()

        home.binding!!.svgaView.performClick()

        assertTrue("top page: ${main.topPage()}", runUntil { main.topPage() is AgentWebFragment })
        val web = main.topPage() as AgentWebFragment
        assertTrue(web.getUrl(), web.getUrl().contains("#/treasure"))
    }

    @Test
    fun eachTabIsLabelledAsThePageItShows() {
        val (_, home) = openHome()
        val tabs = home.binding!!.tabLayout
        val labels = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text2)!!.text.toString() }
        // The first page lists the user's own rooms (followed, recent, joined), the second the popular and country
        // rooms, the third the new users.
        val pages = listOf(app.home.newuser.MineFragment::class.java, app.home.newuser.PopularPageFragment::class.java, app.home.newuser.NewUserFragment::class.java)
        assertEquals(listOf("Mine", "Popular", "New users"), labels)
        pages.forEachIndexed { index, page ->
            tabs.getTabAt(index)!!.select()
            assertTrue(runUntil { layOutScreen(home.requireView()); home.childFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } })
        }
    }

    /** The Mine tab's own room of no known theme (themeId 0) shows its title and no theme badge, so no "null" theme name. */
    @Test
    fun theOwnRoomWithNoThemeShowsNoNullThemeName() {
        backEnd.answer("/room/stream/mine", ok("""{"uid":7,"title":"Moonlight","roomDesc":"come in","themeId":0,"themeName":null}"""))
        val (_, home) = openHome()
        val mine = showTab(home, home.binding!!.tabLayout, 0, app.home.newuser.MineFragment::class.java)
        val room = mine.binding!!
        assertTrue(runUntil { room.tvTitle.text.toString() == "Moonlight" })
        assertFalse(shownTexts(room.root).toString(), "null" in shownTexts(room.root))
    }

    /** The Mine page's view made again while the page stays (detached and attached again) shows its three tabs and pages once. */
    @Test
    fun theMinePageMadeAgainShowsItsTabsOnce() {
        val (_, home) = openHome()
        val mine = showTab(home, home.binding!!.tabLayout, 0, app.home.newuser.MineFragment::class.java)
        val manager = mine.parentFragmentManager

        manager.beginTransaction().detach(mine).commitNow()
        manager.beginTransaction().attach(mine).commitNow()
        idleMain()

        assertEquals(3, mine.binding!!.tabLayout.tabCount)
        assertEquals(3, mine.binding!!.viewPager.adapter!!.itemCount)
    }

    /**
     * The header words read on what is drawn under them (the header picture's placeholder included): the home page's
     * tabs and its pages' tabs (the Mine page's as they start), and the Discover and Messages pages' tabs, at a start
     * whose theme has no header picture (topNavBgUrl empty, the start's answer) and at a start with no theme config.
     */
    @Test
    fun theHeaderWordsReadOnTheHeaderPictureWithAndWithoutATheme() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.answer("/config/getAppThemeConfig", ok("null"))
        backEnd.answer("/discoverPage/entranceInfo", ok("{}"))
        backEnd.answer("/discoverPage/gameRankTop3", ok("[]"))
        backEnd.answer("/discoverPage/bannerList", ok("[]"))
        backEnd.answer("/room/event/findAllRoomActivitys", ok("[]"))
        backEnd.start()
        val unread = mutableSetOf<String>()
        for (theme in listOf(false, true)) {
            if (theme) backEnd.answer("/config/getAppThemeConfig", FakeBackEnd.startAnswers.getValue("/config/getAppThemeConfig"))
            val asked = backEnd.requestsTo("/config/getAppThemeConfig").size
            val main = launchMain().findFragment(MainFragment::class.java)!!
            assertTrue(awaitMain { backEnd.requestsTo("/config/getAppThemeConfig").size > asked && main.homeFragment?.binding != null })
            // The theme's empty picture shows the placeholder once Glide has failed it.
            if (theme) assertTrue(awaitMain { main.themeConfig != null && main.homeFragment!!.binding!!.topNavBg.drawable != null })
            val home = main.homeFragment!!
            val tabs = home.binding!!.tabLayout
            fun check(vararg rows: View) = rows.flatMap(::wordsIn).forEach { w -> unreadOnScreen(w)?.let { unread += "theme=$theme $it" } }
            idleMain()
            check(tabs)
            for ((tab, page, row) in listOf(Triple(0, app.home.newuser.MineFragment::class.java, R.id.bdp),
                    Triple(1, app.home.newuser.PopularPageFragment::class.java, R.id.tab_layout), Triple(2, app.home.newuser.NewUserFragment::class.java, R.id.tab_layout))) {
                assertTrue(fingerTap(tabs.getTabAt(tab)!!.view))
                assertTrue(runUntil { home.childFragmentManager.fragments.any { page.isInstance(it) && it.isResumed && it.view?.isShown == true } })
                idleMain()
                check(tabs, home.childFragmentManager.fragments.first { page.isInstance(it) && it.isResumed }.requireView().findViewById<View>(row)!!)
            }
            assertTrue(fingerTap(main.binding!!.discoveryTab.root))
            assertTrue(runUntil { main.discoveryFragment?.view?.isShown == true })
            idleMain()
            check(main.discoveryFragment!!.binding!!.tabLayout)
            assertTrue(fingerTap(main.binding!!.msgTab.root))
            assertTrue(runUntil { main.msgFragment?.view?.isShown == true })
            idleMain()
            check(main.msgFragment!!.binding!!.tab)
        }
        assertEquals(setOf<String>(), unread)
    }

    /** The shown texts with words in [row]. */
    private fun wordsIn(row: View): List<TextView> = when {
        !row.isShown -> emptyList()
        row is ViewGroup -> (0 until row.childCount).flatMap { wordsIn(row.getChildAt(it)) }
        row is TextView && row.text.isNotEmpty() -> listOf(row)
        else -> emptyList()
    }
}
