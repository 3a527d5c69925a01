package app.chat2

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.formOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import gift.board.GiftBoardDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The one-to-one chat's gift button: the server is asked whether gifts may go to the chat's user; if so the
 * gift board opens for that user (ChatAction), and a user who blocked the sender gets no board, only the reason.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActionTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun anAllowedGiftOpensTheGiftBoardForTheChatsUser() {
        backEnd.answer("/user/checkChat", ok("{}"))
        val (activity, chat) = openChat(5151)
        chat.binding!!.expandGift.performClick()

        assertTrue(runUntil { find(activity.window.decorView, GiftBoardDialog::class.java) != null })
        val sent = formOf(backEnd.requestsTo("/user/checkChat").single())
        assertTrue(sent, sent.contains("send_gift") && sent.contains("5151"))
        val board = find(activity.window.decorView, GiftBoardDialog::class.java)!!
        assertEquals(5151, board.roomId)
        assertEquals(2, board.panelType)
    }

    @Test
    fun aUserWhoBlockedTheSenderGetsNoGiftBoard() {
        backEnd.answer("/user/checkChat") { """{"code":500,"msg":"this user has blocked you","data":null}""" }
        val (activity, chat) = openChat(5152)
        chat.binding!!.expandGift.performClick()

        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "this user has blocked you" })
        idleMain()
        assertNull(find(activity.window.decorView, GiftBoardDialog::class.java))
    }

    private fun openChat(userId: Int): Pair<MainActivity, ChatFragment> {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventGo2Chat::class.java).post(EventGo2Chat(userId))
        assertTrue(awaitMain { findChat(activity.supportFragmentManager)?.binding != null })
        val chat = findChat(activity.supportFragmentManager)!!
        assertNotNull(chat.binding)
        return activity to chat
    }

    private fun <T> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun findChat(manager: FragmentManager): ChatFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is ChatFragment) return f
            findChat(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
