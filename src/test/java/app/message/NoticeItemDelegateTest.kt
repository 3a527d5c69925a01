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
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import android.widget.TextView
import notice.chat.NoticeChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Messages tab's notice row: each entry shows its word and is reached by a finger; the activity, system and
 * honours entries open their notice pages under their titles, and the official entry opens the chat with the
 * official account.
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
        assertTrue(runUntil { row() != null && row()!!.layoutActEntry.width > 0 })
        val b = row()!!
        val entries = listOf(b.layoutActEntry, b.layoutSysEntry!!, b.layoutVipEntry!!, b.layoutOfficialEntry)
        assertEquals(listOf("ok", "ok", "ok", "ok"), entries.map { reach(it) })
        assertEquals(listOf("Activity", "System", "Honors", "Official"), entries.map { wordOf(b.rootView, it) })
        assertEquals(emptyList<String>(), overlaps(b.rootView))

        assertEquals("Activities", openNotices(activity, row()!!.layoutActEntry, 3))
        assertEquals("System notices", openNotices(activity, row()!!.layoutSysEntry!!, 2))
        assertEquals("Honors", openNotices(activity, row()!!.layoutVipEntry!!, 1))

        fingerTap(row()!!.layoutOfficialEntry)
        assertTrue(runUntil { findChat(activity.supportFragmentManager) != null })
        assertEquals(9001, findChat(activity.supportFragmentManager)!!.userId)
    }

    /** The shown word of [entry]: its own text, or the text shown right under it in [row]. */
    private fun wordOf(row: View, entry: View): String {
        if (entry is TextView) return entry.text.toString()
        val at = IntArray(2).also { entry.getLocationInWindow(it) }
        val words = ArrayList<TextView>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) words.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(row)
        return words.filter {
            val w = IntArray(2).also { p -> it.getLocationInWindow(p) }
            val mid = w[0] + it.width / 2
            mid in at[0] until at[0] + entry.width && w[1] >= at[1] + entry.height && w[1] < at[1] + entry.height + it.height
        }.joinToString { it.text }
    }

    /** Taps [entry], checks the notice page of [type] opened, and goes back; the page's title. */
    private fun openNotices(activity: MainActivity, entry: View, type: Int): String {
        fingerTap(entry)
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java)?.binding?.imageView?.width ?: 0 > 0 })
        val page = activity.findFragment(NoticeChatFragment::class.java)!!
        assertEquals(type, page.noticeType)
        val title = page.binding!!.titleView.text.toString()
        assertEquals("ok", reach(page.binding!!.imageView))
        fingerTap(page.binding!!.imageView)
        assertTrue(runUntil { activity.findFragment(NoticeChatFragment::class.java) == null })
        return title
    }
}
