package app.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigHolder
import com.nw.nawa.voice.business.main.entity.ConfigEntity
import com.nw.nawa.voice.business.main.entity.SimpleOfficialUser
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.openMessagesTab
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findChat
import notice.chat.NoticeChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Messages tab's notice row: the activity and system entries open their notice pages under their titles,
 * and the official entry opens the chat with the official account.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeItemDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        ConfigHolder.config = null
        backEnd.shutdown()
    }

    @Test
    fun theNoticeEntriesOpenTheirPages() {
        // The official account is the configured one, account 9001 (set here: the app asks no /config/configure
        // at start in these runs).
        ConfigHolder.config = ConfigEntity(sysMsgUserList = listOf(SimpleOfficialUser(9001, 1)))
        backEnd.answer("/notice/private/detail", ok("[]"))
        val (activity, main) = backEnd.openMessagesTab()
        val pages = main.msgFragment!!.binding!!.pager.getChildAt(0) as RecyclerView
        val row = { (pages.findViewHolderForAdapterPosition(0) as ProfileViewHolder?)?.binding }
        assertTrue(runUntil { row() != null })
        assertEquals("Official", (row()!!.layoutOfficialEntry).text.toString())

        assertEquals("Activities", openNotices(activity, row()!!.layoutActEntry, 3))
        assertEquals("System notices", openNotices(activity, row()!!.layoutSysEntry!!, 2))

        row()!!.layoutOfficialEntry.performClick()
        assertTrue(runUntil { findChat(activity.supportFragmentManager) != null })
        assertEquals(9001, findChat(activity.supportFragmentManager)!!.userId)
    }

    /** Taps [entry], checks the notice page of [type] opened, and goes back; the page's title. */
    private fun openNotices(activity: MainActivity, entry: View, type: Int): String {
        entry.performClick()
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java)?.binding != null })
        val page = activity.findFragment(NoticeChatFragment::class.java)!!
        assertEquals(type, page.noticeType)
        val title = page.binding!!.titleView.text.toString()
        page.binding!!.imageView.performClick()
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java) == null })
        return title
    }
}
