package activity.honor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.main.MainFragment
import app.tabs.NewUserHonorFragment
import com.nw.nawa.voice.R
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.nw.nawa.voice.support.layOutWindow

/** The new users' honor page, prize tab: it shows the honor prizes of the three places, and the room button asks for and shows the room prizes. */
@RunWith(RobolectricTestRunner::class)
class NewUserHonorTabAdapterTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        if (root is TextView && root.isShown) out += root.text.toString()
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    /** Like awaitMain, but lets the main looper's clock run on, so the pager's delayed frames and posts happen. */

    private fun prizes(kind: String) =
        """{"1":[{"prizeName":"$kind crown","prizeImgUrl":""}],"2":[{"prizeName":"$kind frame","prizeImgUrl":""}],"3":[{"prizeName":"$kind car","prizeImgUrl":""}]}"""

    @Test
    fun thePrizesOfTheChosenRankAreShown() {
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.answer("/allrank/getNewUserHistoryRank", ok("[]"))
        backEnd.answer("/hd/activity/queryActPrizeList") { request -> ok(prizes(dataOf(request).get("taskType").asString)) }
        backEnd.start()
        val activity = launchMain()
        val home = MainFragment()
        activity.showFragment(home)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val page = NewUserHonorFragment()
        home.startFragment(page) // as the new users' rank page's honor button does
        assertTrue(awaitMain { page.binding != null })

        page.binding!!.tabLayout.getTabAt(1)!!.select()
        val root = page.binding!!.root
        assertTrue(texts(root).toString(), runUntil { "honor crown" in texts(root) })
        assertTrue(texts(root).containsAll(listOf("honor frame", "honor car")))
        // Each place has one prize for its slots: the empty slots show no name.
        assertTrue(texts(root).toString(), "null" !in texts(root))
        val first = dataOf(backEnd.requestsTo("/hd/activity/queryActPrizeList").first())
        assertEquals("46", first.get("actType").asString)
        assertEquals("honor", first.get("taskType").asString)

        layOutWindow(root)
        // The slots' pictures side by side, the names and buttons apart, each button in reach.
        val slots = listOf(R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.q1, R.id.q2, R.id.q3, R.id.r1, R.id.r2, R.id.r3)
            .map { root.findViewById<View>(it)!!.findViewById<View>(R.id.iv_prize)!! }
            .map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        for (i in slots.indices) for (j in i + 1 until slots.size) assertTrue("slots $i and $j", !android.graphics.Rect.intersects(slots[i], slots[j]))
        assertEquals(emptyList<String>(), overlaps(root))
        for (id in listOf(R.id.tvLucky, R.id.titleHonor, R.id.titleKing)) assertEquals("ok", reach(root.findViewById<View>(id)!!))
        assertTrue(fingerTap(root.findViewById<View>(R.id.titleKing)!!))
        assertTrue(texts(root).toString(), runUntil { "room crown" in texts(root) })
        assertEquals("room", dataOf(backEnd.requestsTo("/hd/activity/queryActPrizeList").last()).get("taskType").asString)
    }

    @Test
    fun aRankShownBeforeIsShownAgainWithoutAskingAgain() {
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.answer("/allrank/getNewUserHistoryRank", ok("[]"))
        backEnd.answer("/hd/activity/queryActPrizeList") { request -> ok(prizes(dataOf(request).get("taskType").asString)) }
        backEnd.start()
        val activity = launchMain()
        val home = MainFragment()
        activity.showFragment(home)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val page = NewUserHonorFragment()
        home.startFragment(page)
        assertTrue(awaitMain { page.binding != null })
        page.binding!!.tabLayout.getTabAt(1)!!.select()
        val root = page.binding!!.root
        assertTrue(runUntil { "honor crown" in texts(root) })
        root.findViewById<View>(R.id.titleKing)!!.performClick()
        assertTrue(runUntil { "room crown" in texts(root) })

        root.findViewById<View>(R.id.tvLucky)!!.performClick() // back to the honor prizes
        assertTrue(runUntil { "honor crown" in texts(root) })
        assertEquals(listOf("honor", "room"), backEnd.requestsTo("/hd/activity/queryActPrizeList").map { dataOf(it).get("taskType").asString })
    }
}
