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
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.closeSvipSlide
import com.nw.nawa.voice.support.openSvip
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.reach
import app.gift.GiftAnimHelper
import app.tasks.AudioPlayerHolder
import java.io.File
import org.robolectric.shadows.ShadowMediaPlayer
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SVIP page as the "me" tab's SVIP entry opens it: it turns to the user's SVIP level, asks for the SID link and
 * plays its music; its buttons take a finger (the three pages, music off and on, the slide again), and its slide's
 * detail button opens that link; the info button opens the SVIP rules.
 */
@RunWith(RobolectricTestRunner::class)
class SVipMainFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        backEnd.shutdown()
        AudioPlayerHolder.player?.stop()
        AudioPlayerHolder.player = null
    }

    @Test
    fun theSvipEntryOpensTheUsersLevelAndTheSlideOpensTheSidLink() {
        backEnd.answer("/user/getUserInfo", ok("""{"uid":1001,"appNoStr":"880011","nick":"Mona","svipLevel":3}"""))
        backEnd.answer("/user/svip/getSvipSid", ok("""{"sidUrl":"#/svip/sid"}"""))
        // The rank and reward tabs load beside it.
        backEnd.answer("/user/svip/getSvipRankList", ok("""[{"uid":3003,"nick":"Lina","svipLevel":4,"vipLevel":0},{"uid":3004,"nick":"Omar","svipLevel":2,"vipLevel":0}]"""))
        backEnd.answer("/user/svip/myPoint", ok("""{"leftPoint":120}"""))
        backEnd.answer("/user/svip/exchangeList", ok("""[{"prizeId":7,"prizeType":"headwear","prizeName":"Crown","prizeUrl":"","prizePoint":100,"quantity":1,"leftCount":3}]"""))
        // The page's music is fetched already; the phone plays it for ten minutes.
        File(GiftAnimHelper.getLocalPath("https://cdn.app.example/assert/music/svip_bg_music.mp3")).writeBytes(ByteArray(16))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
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

        assertTrue(awaitMain { AudioPlayerHolder.player?.isPlaying == true })

        closeSvipSlide(page)
        val b = page.binding!!
        // The title bar's and the bottom bar's buttons show and take a finger.
        for (button in listOf(b.btnClose, b.svipBackView, b.infoButton, b.actionButton, b.buttonLeft, b.buttonRight, b.buttonModel))
            assertEquals("ok", reach(button))
        // The back mark stands out from the page's dark backdrop (3:1).
        assertTrue(com.nw.nawa.voice.support.contrastOf(b.btnClose) >= 3.0)
        // The page buttons show their pages.
        fingerTap(b.buttonRight)
        assertEquals(1, page.currentPage)
        assertTrue(page.secondTabFragment!!.requireView().isShown && !page.vipTabFragment!!.requireView().isShown)
        fingerTapLater(b.buttonModel)
        assertEquals(2, page.currentPage)
        assertTrue(page.thirdTabFragment!!.requireView().isShown && !page.secondTabFragment!!.requireView().isShown)
        fingerTapLater(b.buttonLeft)
        assertEquals(0, page.currentPage)
        assertTrue(page.vipTabFragment!!.requireView().isShown && !page.thirdTabFragment!!.requireView().isShown)
        // The music button turns the music off, and on again.
        fingerTap(b.actionButton)
        assertFalse(AudioPlayerHolder.player!!.isPlaying)
        fingerTapLater(b.actionButton)
        assertTrue(awaitMain { AudioPlayerHolder.player!!.isPlaying })
        // The slide handle shows the slide again.
        fingerTapLater(b.svipBackView)
        val slide = page.popupDialog!!
        assertTrue(runUntil { slide.isShowing })
        (slide.mViewBinding as SVipSlideBinding).detailView.performClick()
        idleMain()
        val web = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $web", web is AgentWebFragment)
        assertTrue((web as AgentWebFragment).getUrl(), web.getUrl().contains("#/svip/sid"))
    }

    @Test
    fun theInfoButtonOpensTheSvipRules() {
        val (activity, page) = backEnd.openSvip()
        closeSvipSlide(page)
        val info = page.binding!!.infoButton
        assertEquals("ok", reach(info))
        fingerTap(info)
        val rules = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)
        assertTrue("top page: $rules", rules is AgentWebFragment)
        assertTrue((rules as AgentWebFragment).getUrl(), rules.getUrl().contains("#/svip/rule"))
    }
}
