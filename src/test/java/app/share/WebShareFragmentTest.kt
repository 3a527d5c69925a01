package app.share

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.WebShareBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.web_share.WebShareData
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.webview.web.EventOpenWebShareDialog
import com.nw.nawa.voice.webview.web.EventWeb
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.AppTestSupport.runUntil

/**
 * Sharing a web page to more users (WebShareFragment), opened from the share sheet's "more": the user's fans are
 * listed (ShareTabAdapter's pages); the picked fan gets the page's share card as a message, and the page is told
 * that one user got it.
 */
@RunWith(RobolectricTestRunner::class)
class WebShareFragmentTest {

    private val backEnd = FakeBackEnd()
    private val told = CopyOnWriteArrayList<EventWeb>()
    private val listener = Observer<EventWeb> { told += it }
    private val sent = CopyOnWriteArrayList<RecentContact>()
    private val messages = com.netease.nimlib.sdk.Observer<List<RecentContact>> { sent.addAll(it) }

    @After
    fun stop() {
        LiveEventBus.get(EventWeb::class.java).removeObserver(listener)
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(messages, false)
        backEnd.shutdown()
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The web share page as a web page's share call opens it: the share sheet, then its "more" by finger. */
    private fun openWebSharePage(activity: MainActivity): WebShareFragment {
        LiveEventBus.get(EventOpenWebShareDialog::class.java).post(EventOpenWebShareDialog())
        idleMain()
        val sheet = findShown(activity.window.decorView, WebShareDialog::class.java)
        assertNotNull("the share sheet opens", sheet)
        val more = (sheet!!.mViewBinding as WebShareBinding).icon3
        assertTrue(runUntil { more.width > 0 })
        assertEquals("ok", reach(more))
        fingerTap(more)
        val page = activity.topPage()
        assertTrue("top page: $page", page is WebShareFragment)
        return page as WebShareFragment
    }

    @Test
    fun thePickedFanGetsTheShareCardAndThePageIsTold() {
        backEnd.answer("/fans/fanslist", ok("""[{"uid":21,"nick":"Huda","appNoStr":"2101"},{"uid":22,"nick":"Ali","appNoStr":"2202"}]"""))
        backEnd.answer("/fans/following", ok("[]"))
        val (activity, _) = backEnd.openMeTab()
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(messages, true)
        LiveEventBus.get(EventWeb::class.java).observeForever(listener)

        val page = openWebSharePage(activity)

        // Each tab's list starts its first load when its pull-to-refresh animation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fun fans() = lists(page.binding!!.viewPager2).firstOrNull { l -> l.adapter is app.share2.ShareUserAdapter && l.adapter?.itemCount == 2 }
        assertTrue(awaitMain { fans()?.findViewHolderForAdapterPosition(1) != null })
        val fans = fans()!!
        assertTrue(texts(fans.findViewHolderForAdapterPosition(0)!!.itemView).contains("Huda"))
        // The fan's name and ID show side by side, and the row, the page's back, select-all and deselect-all are
        // each reached by a finger at their middle.
        val row = fans.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(runUntil { row.isShown && row.width > 0 })
        assertTrue(texts(row).contains("ID:2101"))
        // The ID line reads on what lies behind it (4.5:1 or more).
        assertTrue(com.nw.nawa.voice.support.contrastOf(row.findViewById<View>(com.nw.nawa.voice.R.id.tv_name)!!) >= 4.5)
        assertEquals(emptyList<String>(), overlaps(row))
        val b = page.binding!!
        assertEquals(List(4) { "ok" }, listOf(row, b.time, b.starShow, b.hourRank).map { reach(it) })
        // The tabs' words ("Fans" white, "Following" light grey) read on what lies behind them (4.5:1), the back mark 3:1.
        assertEquals(listOf<CharSequence>(), (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(com.nw.nawa.voice.R.id.tv_tab_title)!! }
            .filter { com.nw.nawa.voice.support.contrastOf(it) < 4.5 }.map { it.text })
        assertTrue(com.nw.nawa.voice.support.contrastOf(b.time) >= 3.0)

        fingerTap(row)
        assertTrue(awaitMain { page.binding!!.text.isClickable })
        assertEquals(listOf(21), app.room.share.RoomShareHelper.selectedUsers.map { it.uid })
        assertEquals("ok", reach(page.binding!!.text))
        fingerTap(page.binding!!.text)

        assertTrue("the message is sent", awaitMain(15_000) { sent.isNotEmpty() })
        assertEquals("21", sent.single().contactId)
        assertTrue(awaitMain { told.any { it.action == "onShareCallback" } })
        assertEquals(1, (told.first { it.action == "onShareCallback" }.data as WebShareData).shareNum)
    }

    @Test
    fun aTappedTabTakesThePickedLookFromTheOther() {
        backEnd.answer("/fans/fanslist", ok("[]"))
        backEnd.answer("/fans/following", ok("[]"))
        val (activity, _) = backEnd.openMeTab()
        val page = openWebSharePage(activity)
        val tabs = page.binding!!.tabLayout
        // Each tab shows its word and, under it, its line (share_tab_item).
        fun word(i: Int) = (tabs.getTabAt(i)!!.customView as ViewGroup).getChildAt(0) as TextView
        fun line(i: Int) = (tabs.getTabAt(i)!!.customView as ViewGroup).getChildAt(1).visibility
        fun color(id: Int) = activity.getColor(id)
        assertEquals(listOf("Fans", "Following"), listOf(word(0).text, word(1).text).map { it.toString() })
        assertEquals(listOf(color(com.nw.nawa.voice.R.color.white), View.VISIBLE), listOf(word(0).currentTextColor, line(0)))

        val following = tabs.getTabAt(1)!!.view
        assertTrue(runUntil { following.width > 0 })
        assertEquals("ok", reach(following))
        fingerTap(following)
        idleMain()

        // "Following" takes the picked look (accent, its line shown) and "Fans" loses it.
        assertEquals(listOf(color(com.nw.nawa.voice.R.color.accent), View.VISIBLE), listOf(word(1).currentTextColor, line(1)))
        assertEquals(listOf(color(com.nw.nawa.voice.R.color.tab_text_unselected), View.INVISIBLE), listOf(word(0).currentTextColor, line(0)))
        // The picked line is a bar with a size under its word, not over it, painted (its own backdrop) to read 3:1 on the tab row.
        val bar = (tabs.getTabAt(1)!!.customView as ViewGroup).getChildAt(1)
        val w = android.graphics.Rect().also { word(1).getGlobalVisibleRect(it) }
        val l = android.graphics.Rect().also { bar.getGlobalVisibleRect(it) }
        assertTrue("word $w line $l", bar.isShown && l.height() > 0 && l.width() > 0 && l.top >= w.bottom)
        val paint = com.nw.nawa.voice.support.backdropOf(bar)!!
        val row = com.nw.nawa.voice.support.backdropOf(tabs)!!
        assertTrue("line ${Integer.toHexString(paint)} on ${Integer.toHexString(row)}", androidx.core.graphics.ColorUtils.calculateContrast(paint, row) >= 3.0)
    }
}
