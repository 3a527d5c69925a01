package notice.chat

import app.main.MainFragment
import app.room.socket.SocketEventHandler2
import app.session.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.notice_chat.entity.NoticeChatUIEntity
import com.nw.nawa.voice.global.EventGo2NoticeChat
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The open notice chat and the socket's new notices: one of the chat's type is added at the bottom, one of another type is not. */
@RunWith(RobolectricTestRunner::class)
class NoticeObserverTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun aNewNoticeOfTheOpenTypeIsAddedAtTheBottom() {
        backEnd.answer("/notice/private/detail", ok("""[{"id":2,"startTime":1700000000000,"noticeTitle":"First","noticeContent":"earlier","noticeType":2,"i18nJson":"{}"}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventGo2NoticeChat::class.java).post(EventGo2NoticeChat(2))
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java)?.adapter?.items?.size == 2 })
        val chat = activity.findFragment(NoticeChatFragment::class.java)!!

        // The socket's publishNoticeEvent, as the app's socket registers its handler for it.
        val publishNotice = SocketEventHandler2(7)
        publishNotice.call(arrayOf("""{"id":5,"startTime":1700009000000,"noticeTitle":"Other kind","noticeContent":"x","noticeType":7,"i18nJson":"{}"}"""))
        publishNotice.call(arrayOf("""{"id":4,"startTime":1700008000000,"noticeTitle":"Fresh","noticeContent":"just now","noticeType":2,"i18nJson":"{}"}"""))
        assertTrue(runUntil { chat.adapter.items.size == 3 })
        idleMain()
        val titles = chat.adapter.items.mapNotNull { (it as NoticeChatUIEntity).noticeMsg?.noticeTitle }
        assertEquals(listOf("First", "Fresh"), titles)
    }
}
