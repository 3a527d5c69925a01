package app.main

import android.graphics.Color
import android.view.View
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.clearConversations
import com.nw.nawa.voice.support.contrastOf
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.findChat
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMessagesTab
import com.nw.nawa.voice.support.receiveText
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main page's bottom tabs: a tap shows that tab's page and paints the tabs in the theme the back end sent; the
 * Messages tab's badge, a dot that can be seen, shows while chats hold unread messages.
 */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theMeTabShowsTheMePageInTheThemeColours() {
        backEnd.answer(
            "/config/getAppThemeConfig",
            ok("""{"bottomNavBgUrl":"","bottomTabCheckColor":"#FF3366","bottomTabUncheckColor":"#336699","discoveryCheckIcon":"",
                |"discoveryUnCheckIcon":"","homeCheckIcon":"","homeUncheckIcon":"","meCheckIcon":"","meTopNavBgUrl":"",
                |"meUncheckIcon":"","msgCheckIcon":"","msgUncheckIcon":"","topNavBgUrl":""}""".trimMargin())
        )
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val main = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(main.supportFragmentManager, 0) is MainFragment })
        val page = FragmentFinder.getTopFragment(main.supportFragmentManager, 0) as MainFragment
        assertTrue(awaitMain { page.themeConfig != null })

        page.binding!!.meTab.root.performClick()

        assertEquals(3, page.currentTab)
        assertTrue(awaitMain { page.meFragment!!.isVisible && page.homeFragment!!.isHidden })
        assertEquals(Color.parseColor("#FF3366"), page.binding!!.meTab.nameText.currentTextColor)
        assertEquals(Color.parseColor("#336699"), page.binding!!.homeTab.nameText.currentTextColor)
    }

    @Test
    fun unreadChatsShowTheMessagesBadgeUntilAllAreRead() {
        clearConversations()
        val (activity, main) = backEnd.openMessagesTab()
        val badge = main.binding!!.msgTab.subtitleText
        assertEquals(View.GONE, badge.visibility)
        val peers = listOf(4741, 4742, 4743)
        peers.forEach { receiveText(it.toString(), "hi from $it") }
        assertTrue(runUntil { badge.visibility == View.VISIBLE })
        // The badge is a red dot with no text: laid out, it has a size to be seen.
        layOutScreen(main.requireView())
        assertTrue(badge.width > 0 && badge.height > 0)

        // Each chat is opened and closed, which reads it.
        for (peer in peers) {
            LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(peer))
            assertTrue(runUntil { findChat(activity.supportFragmentManager)?.binding != null })
            findChat(activity.supportFragmentManager)!!.binding!!.closeBtnContainer.performClick()
            assertTrue(runUntil { findChat(activity.supportFragmentManager) == null })
        }
        assertTrue(runUntil { badge.visibility == View.GONE })

        // Home, tapped by finger, shows its page; each tab's name (the picked white, the others white_80) reads on the bar.
        assertTrue(fingerTap(main.binding!!.homeTab.root))
        assertEquals(0, main.currentTab)
        val tabs = main.binding!!.let { listOf(it.homeTab, it.discoveryTab, it.msgTab, it.meTab) }
        assertEquals(listOf<String>(), tabs.map { it.nameText }.filter { contrastOf(it) < 4.5 }.map { "${it.text} ${contrastOf(it)}" })
    }
}
