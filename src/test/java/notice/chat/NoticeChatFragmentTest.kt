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
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import prefs.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system notice chat: opened for a notice type, it shows that type's notices oldest first, a time line before each group. */
@RunWith(RobolectricTestRunner::class)
class NoticeChatFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theNoticesOfTheOpenedTypeShowOldestFirstWithTimeLines() {
        // Two notices an hour apart (given newest first) and one of another type, which the chat drops.
        backEnd.answer("/notice/private/detail", ok("""[
            {"id":3,"startTime":1700003600000,"noticeTitle":"Second","noticeContent":"later","noticeType":2,"i18nJson":"{}"},
            {"id":2,"startTime":1700000000000,"noticeTitle":"First","noticeContent":"earlier","noticeType":2,"i18nJson":"{}"},
            {"id":9,"startTime":1700000100000,"noticeTitle":"Other","noticeContent":"x","noticeType":7,"i18nJson":"{}"}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })

        LiveEventBus.get(EventGo2NoticeChat::class.java).post(EventGo2NoticeChat(2))
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java)?.adapter?.items?.isNotEmpty() == true })
        val chat = activity.findFragment(NoticeChatFragment::class.java)!!
        assertEquals(2, chat.noticeType)

        val sent = dataOf(backEnd.requestsTo("/notice/private/detail").single())
        assertEquals(2, sent["noticeType"].asInt)
        assertEquals(1, sent["pageNo"].asInt)
        val rows = chat.adapter.items.map { it as NoticeChatUIEntity }
        assertEquals(listOf(1, 2, 1, 2), rows.map { it.uiType })
        assertEquals(listOf("First", "Second"), rows.mapNotNull { it.noticeMsg?.noticeTitle })
        assertEquals(4, chat.binding!!.recyclerView.adapter!!.itemCount)
        // The list sits under the title bar: its rows (the first time line too) cover neither the title nor each other.
        assertTrue(runUntil { chat.binding!!.recyclerView.childCount == 4 })
        assertEquals(emptyList<String>(), overlaps(chat.requireView()))
    }

    /** Leaving the chat (its back button) records the newest notice's time, which the main page's red point compares with. */
    @Test
    fun leavingTheChatRecordsTheNewestNoticesTime() {
        backEnd.answer("/notice/private/detail", ok("""[
            {"id":3,"startTime":1700003600000,"noticeTitle":"Second","noticeContent":"later","noticeType":2,"i18nJson":"{}"},
            {"id":2,"startTime":1700000000000,"noticeTitle":"First","noticeContent":"earlier","noticeType":2,"i18nJson":"{}"}]"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventGo2NoticeChat::class.java).post(EventGo2NoticeChat(2))
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java)?.adapter?.items?.size == 4 })

        val back = activity.findFragment(NoticeChatFragment::class.java)!!.binding!!.imageView
        assertTrue(runUntil { back.width > 0 })
        assertEquals("ok", reach(back))
        fingerTap(back)
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java) == null })
        assertEquals(1700003600000L, PreferenceStore.getLong("LATEST_MSG_NOTICE"))
    }
}
