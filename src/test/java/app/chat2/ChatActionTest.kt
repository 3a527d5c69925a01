package app.chat2

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.GiftManager
import app.binding.PopupRoomCombListBinding
import app.gift2.GiftVersionSaver
import app.topup.CombSelectDialog
import app.topup.TopUpDialog
import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.global.EventGo2Chat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.formOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.unreadWords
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
    fun aGiftSentFromTheChatGoesToTheChatsUserAndTooDearOneAsksForTheShortfall() {
        backEnd.answer("/user/checkChat", ok("{}"))
        backEnd.answer("/room/gift/panel") { request ->
            val t = dataOf(request).get("giftType").asInt
            ok("""{"giftPanelList":[{"giftId":${t}01,"giftType":$t,"giftName":"Rose$t","goldPrice":10,"userGiftPurseNum":0},""" +
                """{"giftId":${t}02,"giftType":$t,"giftName":"Car$t","goldPrice":99,"userGiftPurseNum":0}],"giftVersion":"1","giftNumList":[1,10]}""")
        }
        backEnd.answer("/purse/query", ok("""{"diamondNum":"0","goldNum":500,"redbeanNum":"0","uid":7}"""))
        backEnd.answer("/gift/stream/send") { """{"code":2103,"msg":"Not enough coins","data":null}""" }
        // Earlier test classes leave their gifts and stored versions.
        GiftManager.giftPanelCache.clear()
        GiftVersionSaver.lazyInstance.value.refresh(null)
        val (activity, chat) = openChat(5153)
        val decor = activity.window.decorView
        assertTrue("the start loads the gifts and the wallet", runUntil {
            GiftManager.giftPanelCache.keys == GiftManager.giftTypes.map { it.first }.toSet() && UserSession.balance() == 500L
        })

        // The gift button, Car2, the count 10 and Send, each by finger.
        fingerTapLater(chat.binding!!.expandGift)
        assertTrue(runUntil { find(decor, GiftBoardDialog::class.java)?.isShow == true })
        val board = find(decor, GiftBoardDialog::class.java)!!
        val list = board.mViewBinding!!.root.findViewById<RecyclerView>(R.id.gift_list_recycler)!!
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(1) != null })
        // The board's words read on its own backdrop, not on the dim over the chat.
        assertEquals(listOf<String>(), unreadWords(board.mViewBinding!!.root))
        fingerTapLater(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(202, GiftManager.defaultGift?.giftId)
        fingerTapLater(board.mViewBinding!!.toolbarBinding.iconLeft!!)
        assertTrue(runUntil { find(decor, CombSelectDialog::class.java)?.isShow == true })
        val counts = (find(decor, CombSelectDialog::class.java)!!.mViewBinding as PopupRoomCombListBinding).recyclerView
        assertTrue(runUntil { counts.findViewHolderForAdapterPosition(1) != null })
        fingerTapLater(counts.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(10, GiftManager.defaultGiftType)
        fingerTapLater(board.mViewBinding!!.footerBinding.ivSend)

        assertTrue(runUntil { backEnd.requestsTo("/gift/stream/send").isNotEmpty() })
        val data = dataOf(backEnd.requestsTo("/gift/stream/send").single())
        assertEquals(listOf(5153), data.getAsJsonArray("targetUids").map { it.asInt })
        // Refused for want of coins: 10 cars of 99 gold for the one user, 500 gold in the wallet.
        assertTrue("the top-up opens", runUntil { find(decor, TopUpDialog::class.java)?.isShow == true })
        assertEquals("You need 490 more coins", find(decor, TopUpDialog::class.java)!!.mViewBinding!!.tvBalance.text.toString())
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
