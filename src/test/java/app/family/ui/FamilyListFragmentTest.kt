package app.family.ui

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import android.widget.TextView
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.swipeUp
import com.nw.nawa.voice.support.topPage
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The family list: the families the back end lists show with their size, and Join asks to join the tapped family and redraws its row. */
@RunWith(RobolectricTestRunner::class)
class FamilyListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Lets the main looper's time run on (the refresh layout animates) until [done] holds. */

    @Test
    fun theListedFamiliesShowAndJoinAsksToJoinTheTappedFamily() {
        backEnd.answer("/family/list", ok("""[{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","memberNum":12,"joinFamilyStatus":0}]"""))
        backEnd.answer("/family/applyJoin", ok("1"))
        val activity = launchMain()
        backEnd.start()
        val page = FamilyListFragment()
        activity.startFragment(page, 0)
        idleMain()

        val list = page.binding!!.recyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_nickname) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Night Owls", row.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        assertEquals("12", row.findViewById<TextView>(R.id.tv_number)!!.text.toString())
        val join = row.findViewById<TextView>(R.id.tv_join)!!
        assertEquals(activity.getString(R.string.join), join.text.toString())

        val b = page.binding!!
        for (v in listOf(b.ivBack, b.tvAction, join)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(b.root))
        fingerTap(join)
        assertTrue(runUntil { backEnd.requestsTo("/family/applyJoin").isNotEmpty() })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/applyJoin").single())["familyId"].asInt)
        // The row redraws as applied: its button now cancels the application.
        assertTrue(runUntil {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_join)?.text?.toString() == activity.getString(R.string.cancel)
        })
        assertEquals(2, page.adapter.items.single().joinFamilyStatus)
    }

    /** The list's error path (ArtemisTask b_2 kind 20): a refused page shows the back end's message and ends the refresh empty. */
    @Test
    fun aRefusedPageShowsTheMessageAndEndsTheRefreshEmpty() {
        backEnd.answer("/family/list") { """{"code":500,"msg":"families are resting","data":null}""" }
        val activity = launchMain()
        backEnd.start()
        val page = FamilyListFragment()
        activity.startFragment(page, 0)
        idleMain()

        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "families are resting" })
        assertTrue(runUntil { !page.binding!!.refreshLayout.isRefreshing })
        assertEquals(0, page.adapter.items.size)
        assertEquals(1, backEnd.requestsTo("/family/list").size)
    }

    /** From the "me" tab's family entry (a user in no family): 20 families fill a page, and a swipe up past its end asks page 2. */
    @Test
    fun aSwipeUpPastTheEndAsksTheNextPage() {
        backEnd.answer("/family/info", ok("{}"))
        backEnd.answer("/family/list", ok(List(20) { """{"familyId":${it + 1},"familyTitle":"F$it","memberNum":3}""" }.joinToString(",", "[", "]")))
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.familyEntry.performClick()
        fun page() = activity.topPage() as? FamilyListFragment
        assertTrue(runUntil { page()?.adapter?.items?.size == 20 && page()!!.binding!!.refreshLayout.state == RefreshState.None })

        swipeUp(activity.window.decorView, page()!!.binding!!.recyclerView, steps = 100)

        assertTrue(runUntil { backEnd.requestsTo("/family/list").size == 2 })
        assertEquals(2, dataOf(backEnd.requestsTo("/family/list").last())["pageNo"].asInt)
        assertTrue(runUntil { page()!!.adapter.items.size == 40 })
    }
}
