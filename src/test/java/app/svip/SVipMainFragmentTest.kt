package app.svip

import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import app.binding.SVipSlideBinding
import app.main.MainFragment
import app.vap.LazyFactory
import app.web.AgentWebFragment
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SVIP page as the "me" tab's SVIP entry opens it: it turns to the user's SVIP level, asks for the SID link, and its slide's detail button opens that link. */
@RunWith(RobolectricTestRunner::class)
class SVipMainFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theSvipEntryOpensTheUsersLevelAndTheSlideOpensTheSidLink() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","svipLevel":3}"""))
        backEnd.answer("/user/svip/getSvipSid", ok("""{"sidUrl":"#/svip/sid"}"""))
        // The rank and reward tabs load beside it.
        backEnd.answer("/user/svip/getSvipRankList", ok("""[{"uid":3003,"nick":"Lina","svipLevel":4,"vipLevel":0},{"uid":3004,"nick":"Omar","svipLevel":2,"vipLevel":0}]"""))
        backEnd.answer("/user/svip/myPoint", ok("""{"leftPoint":120}"""))
        backEnd.answer("/user/svip/exchangeList", ok("""[{"prizeId":7,"prizeType":"headwear","prizeName":"Crown","prizeUrl":"","prizePoint":100,"quantity":1,"leftCount":3}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        // Signed in, the launcher shows the main page.
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        idleMain()
        val main = activity.findFragment(MainFragment::class.java)!!
        main.binding!!.meTab.root.performClick()
        idleMain()
        assertTrue(awaitMain { app.session.UserSession.currentUser?.svipLevel == 3 })

        main.meFragment!!.binding!!.svipEntry.performClick()
        idleMain()

        val page = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $page", page is SVipMainFragment)
        page as SVipMainFragment
        assertEquals(0, page.currentPage)
        assertEquals(2, page.vipTabFragment!!.binding!!.svipVp.currentItem)
        assertTrue(awaitMain { LazyFactory.sidUrl == "#/svip/sid" })
        assertEquals(1, backEnd.requestsTo("/user/svip/getSvipSid").size)

        val slide = assertNotNull(page.popupDialog).let { page.popupDialog!! }
        (slide.mViewBinding as SVipSlideBinding).detailView.performClick()
        idleMain()
        val web = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $web", web is AgentWebFragment)
        assertTrue((web as AgentWebFragment).getUrl(), web.getUrl().contains("#/svip/sid"))
    }
}
