package app.tabs

import app.binding.SecondaryTabBinding
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.home.event.EventOpenNewUserRank
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.home.newuser.NewUserFragment
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import app.binding.FragmentNewUserHonorBinding
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.RoomEffects
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap

/** The new users' ranking opens on the page the event asks for (three ranks as tabs); a tab turns the pager; a rank's head on the home page opens it, and its cup icon the honours. */
@RunWith(RobolectricTestRunner::class)
class NewUserRankFragmentTest {
    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() = backEnd.shutdown()

    @Test
    fun theRankingOpensOnTheAskedPageAndATabTurnsThePager() {
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        val activity = launchMain() // signed in, the launcher shows the main page
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventOpenNewUserRank::class.java).post(EventOpenNewUserRank(2))
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is NewUserRankFragment })
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as NewUserRankFragment
        val binding = page.binding as SecondaryTabBinding
        assertEquals(3, binding.tabLayout.tabCount)
        assertEquals(2, binding.viewPager.currentItem)

        binding.tabLayout.getTabAt(0)!!.select()
        idleMain()
        assertEquals(0, binding.viewPager.currentItem)
    }

    @Test
    fun aRanksHeadOnTheHomePagesThirdTabOpensTheRankingOnThatRank() {
        backEnd.answer("/index/newUserHead", FakeBackEnd.ok("{}"))
        backEnd.answer("/allrank/getNewUserHistoryRank", FakeBackEnd.ok("""[{"date":1700000000000,"historyRank":[{"uid":5,"nick":"Nora"}]}]"""))
        backEnd.answer("/hd/activity/queryActPrizeList", FakeBackEnd.ok("""{"1":[{"prizeName":"Golden car"}]}"""))
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        UserSession.update(UserInfoEntity(uid = 1001, nick = "Me"))
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val home = activity.findFragment(MainFragment::class.java)!!.homeFragment!!
        assertTrue(awaitMain { home.binding != null })
        home.binding!!.tabLayout.getTabAt(2)!!.select()
        fun newUsers() = home.childFragmentManager.fragments.filterIsInstance<NewUserFragment>().firstOrNull { it.binding != null }
        assertTrue(runUntil { layOutScreen(home.requireView()); newUsers() != null })

        layOutWindow(home.requireView())
        newUsers()!!.binding!!.run {
            // Each head of the three ranks has its own place and takes the finger.
            for (v in listOf(moneyAvatar1, moneyAvatar2, moneyAvatar3, charmAvatar1, charmAvatar2, charmAvatar3, roomAvatar1, roomAvatar2, roomAvatar3))
                assertEquals("ok", reach(v))
            assertEquals("ok", reach(tabLayout.getTabAt(1)!!.view))
        }
        assertTrue(fingerTap(newUsers()!!.binding!!.charmAvatar2))

        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is NewUserRankFragment })
        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as NewUserRankFragment
        assertEquals(1, (page.binding as SecondaryTabBinding).viewPager.currentItem)

        (page.binding as SecondaryTabBinding).run {
            layOutWindow(root)
            for (v in listOf(ivAction, ivBack, ivNavigate, tabLayout.getTabAt(0)!!.view, tabLayout.getTabAt(2)!!.view)) assertEquals("ok", reach(v))
            assertEquals(emptyList<String>(), overlaps(root))
        }
        // From the ranking, the cup opens the honours: the past ranks, then the prizes.
        assertTrue(fingerTap((page.binding as SecondaryTabBinding).ivAction))
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is NewUserHonorFragment })
        val honours = (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as NewUserHonorFragment).binding as FragmentNewUserHonorBinding
        assertEquals(2, honours.tabLayout.tabCount)
        fun shown() = RoomEffects.shownTexts(honours.viewPager)
        assertEquals(listOf("Ranks", "Medals"), RoomEffects.shownTexts(honours.tabLayout))
        assertTrue(runUntil { layOutScreen(honours.root); "Nora" in shown() })
        assertEquals(1, dataOf(backEnd.requestsTo("/allrank/getNewUserHistoryRank").last()).get("type").asInt)
        layOutWindow(honours.root)
        for (v in listOf(honours.ivBack, honours.tabLayout.getTabAt(0)!!.view, honours.tabLayout.getTabAt(1)!!.view)) assertEquals("ok", reach(v))
        assertEquals(emptyList<String>(), overlaps(honours.root))
        assertTrue(fingerTap(honours.tabLayout.getTabAt(1)!!.view))
        assertTrue(runUntil { layOutScreen(honours.root); honours.viewPager.currentItem == 1 && "Golden car" in shown() })
        assertEquals("honor", dataOf(backEnd.requestsTo("/hd/activity/queryActPrizeList").last()).get("taskType").asString)
    }
}
