package notice.chat

import app.main.MainFragment
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity
import com.nw.nawa.voice.global.EventGo2NoticeChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notice chat's paging: a full first page, scrolled back to its top, asks for the next page and puts those older notices above (ListCallback). */
@RunWith(RobolectricTestRunner::class)
class LoadMoreScrollListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun page(firstId: Int, title: String) = (0 until 20).joinToString(",", "[", "]") { i ->
        // Newest first, an hour apart, as the server gives them.
        """{"id":${firstId + i},"startTime":${1700000000000L - (firstId + i) * 3_600_000L},"noticeTitle":"$title ${i + 1}","noticeContent":"c","noticeType":2,"i18nJson":"{}"}"""
    }

    @Test
    fun scrollingBackToTheTopAddsTheOlderPageAbove() {
        backEnd.answer("/notice/private/detail") { request ->
            if (dataOf(request)["pageNo"].asInt == 1) ok(page(0, "New")) else ok(page(100, "Old"))
        }
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventGo2NoticeChat::class.java).post(EventGo2NoticeChat(2))
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java)?.adapter?.items?.size == 40 })
        val chat = activity.findFragment(NoticeChatFragment::class.java)!!

        chat.binding!!.recyclerView.smoothScrollToPosition(0)
        assertTrue(runUntil { chat.adapter.items.size == 80 })
        assertEquals(2, dataOf(backEnd.requestsTo("/notice/private/detail").last())["pageNo"].asInt)
        val titles = chat.adapter.items.mapNotNull { (it as NoticeChatUIEntity).noticeMsg?.noticeTitle }
        assertEquals("Old 20", titles.first())
        assertEquals("New 1", titles.last())
    }
}
