package app.ranking.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RankBinding
import app.heartbeat.ErrorCallback
import app.rank.ui.RankFragment
import app.rank.ui2.TopThreeRankAdapter
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.unreadOrMisstyledTabs

/** The rank page's history button: the past ranks popup asks for the whole rank's history and shows its day, week and month winners. */
@RunWith(RobolectricTestRunner::class)
class RankHistoryDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Like awaitMain, but lets the main looper's clock run on, so the pager's delayed frames and posts happen. */

    private fun lists(root: View, out: MutableList<RecyclerView> = ArrayList()): List<RecyclerView> {
        if (root is RecyclerView) out += root
        if (root is ViewGroup) for (i in 0 until root.childCount) lists(root.getChildAt(i), out)
        return out
    }

    private fun user(nick: String) = """{"uid":1,"rank":1,"nick":"$nick","appNoStr":"100"}"""

    @Test
    fun theHistoryShowsTheDayWeekAndMonthWinners() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        backEnd.answer("/allrank/getRankHistory", ok("""{"dayList":[${user("Day king")}],"weekList":[${user("Week king")}],"monthList":[]}"""))
        backEnd.start()
        val activity = launchMain()

        ErrorCallback.openRank(activity, 0, 0)
        idleMain()
        val rank = activity.findFragment(RankFragment::class.java)!!.mViewBinding as RankBinding
        layOutWindow(rank.root)
        assertTrue(fingerTap(rank.appHistory))
        val decor = activity.window.decorView as ViewGroup
        fun dialog() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<RankHistoryDialog>().firstOrNull()
        assertTrue(awaitMain { dialog() != null })

        fun shown() = lists(dialog()!!).mapNotNull { it.adapter as? TopThreeRankAdapter }.firstOrNull { it.items.isNotEmpty() }
        val found = runUntil { shown() != null }
        assertTrue(lists(dialog()!!).map { "${it.adapter?.javaClass?.simpleName}:${it.adapter?.itemCount}" }.toString() +
            " toast=" + ShadowToast.getTextOfLatestToast(), found)
        @Suppress("UNCHECKED_CAST")
        val pages = shown()!!.items as List<List<AppRankEntity>>
        assertEquals(listOf(listOf("Day king"), listOf("Week king"), emptyList<String>()), pages.map { day -> day.map { it.nick } })
        assertEquals(1, dataOf(backEnd.requestsTo("/allrank/getRankHistory").first()).get("type").asInt)

        // The close button is above the tabs, and closes.
        val views = dialog()!!.mViewBinding as app.binding.RankHistoryBinding
        layOutWindow(views.root)
        for (v in listOf(views.closeButton, views.compactToggle, views.tabLayout.getTabAt(0)!!.view)) assertEquals("ok", reach(v))
        assertEquals(emptyList<String>(), overlaps(views.root))
        // The day/week/month tabs read (4.5:1) and the picked one alone is bold, at first and after a pick by finger.
        assertEquals(emptyList<String>(), unreadOrMisstyledTabs(views.tabLayout))
        assertTrue(fingerTap(views.tabLayout.getTabAt(1)!!.view))
        assertTrue(runUntil { views.tabLayout.selectedTabPosition == 1 })
        assertEquals(emptyList<String>(), unreadOrMisstyledTabs(views.tabLayout))
        assertTrue(fingerTap(views.closeButton))
        assertTrue(awaitMain { dialog() == null })
    }
}
