package app.medal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.medal3.MedalFragment
import app.medal.ui.MedalRankAdapter
import com.nw.nawa.voice.business.medal.entity.MedalRankItemEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The medal page's level rank tab: it asks for the first 50, shows the first three and the user's own place on top and the rest in the list. */
@RunWith(RobolectricTestRunner::class)
class MedalTabAdapterDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun texts(root: View, out: MutableList<String> = ArrayList()): List<String> {
        if (root is TextView && root.isShown) out += root.text.toString()
        if (root is ViewGroup) for (i in 0 until root.childCount) texts(root.getChildAt(i), out)
        return out
    }

    private fun lists(root: View, out: MutableList<RecyclerView> = ArrayList()): List<RecyclerView> {
        if (root is RecyclerView) out += root
        if (root is ViewGroup) for (i in 0 until root.childCount) lists(root.getChildAt(i), out)
        return out
    }

    private fun user(rank: Int, nick: String) = """{"uid":${3000 + rank},"rank":$rank,"nick":"$nick","appNoStr":"${3000 + rank}","total":${1000 - rank},"totalStr":"${1000 - rank}","avatar":""}"""

    /** Opens the medal page from the "me" tab, the level rank answering [ranks]. */
    private fun openMedalPage(ranks: String): Pair<androidx.fragment.app.FragmentActivity, MedalFragment> {
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.answer("/medal/list", ok("[]"))
        backEnd.answer("/medal/v2/getUserMedalList", ok("[]"))
        backEnd.answer("/medal/newlyList", ok("[]"))
        backEnd.answer("/medal/level/rank", ok(ranks))
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.medalEntry.performClick()
        assertTrue(runUntil { (activity.topPage() as? MedalFragment)?.binding != null })
        val page = activity.topPage() as MedalFragment
        return activity to page
    }

    @Test
    fun theLevelRankShowsTheFirstThreeTheUserAndTheRest() {
        val (activity, page) = openMedalPage("""{"meRank":${user(60, "Me")},"ranks":[${user(1, "Layla")},${user(2, "Sami")},${user(3, "Nour")},${user(4, "Rami")},${user(5, "Hala")}]}""")

        page.binding!!.tabLayout.getTabAt(0)!!.select()
        val root = page.binding!!.root
        assertTrue(texts(root).toString(), awaitMain { "Layla" in texts(root) })
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Sami", "Nour", "ID:3001", "999", "50+")))
        // The list sits in its refresh layout: the refresh library's "content view is empty" text does not show.
        assertFalse(shown.toString(), activity.getString(R.string.srl_content_empty) in shown)
        val sent = dataOf(backEnd.requestsTo("/medal/level/rank").first())
        assertEquals(1, sent.get("pageNo").asInt)
        assertEquals(50, sent.get("pageSize").asInt)
        val rest = lists(root).mapNotNull { it.adapter as? MedalRankAdapter }.single()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Rami", "Hala"), (rest.items as List<MedalRankItemEntity>).map { it.nick })
    }

    /** A refresh that brings three or fewer places shows them on top and leaves no earlier place in the list. */
    @Test
    fun aRefreshWithThreePlacesEmptiesTheList() {
        val (_, page) = openMedalPage("""{"ranks":[${user(1, "Layla")},${user(2, "Sami")},${user(3, "Nour")},${user(4, "Rami")},${user(5, "Hala")}]}""")
        page.binding!!.tabLayout.getTabAt(0)!!.select()
        val root = page.binding!!.root
        assertTrue(awaitMain { lists(root).mapNotNull { it.adapter as? MedalRankAdapter }.singleOrNull()?.items?.size == 2 })
        val list = lists(root).single { it.adapter is MedalRankAdapter }
        val rest = list.adapter as MedalRankAdapter

        backEnd.answer("/medal/level/rank", ok("""{"ranks":[${user(1, "Omar")},${user(2, "Lina")},${user(3, "Sara")}]}"""))
        val asked = backEnd.requestsTo("/medal/level/rank").size
        generateSequence(list.parent) { it.parent }.filterIsInstance<com.scwang.smart.refresh.layout.SmartRefreshLayout>().first().autoRefresh()

        assertTrue(runUntil { backEnd.requestsTo("/medal/level/rank").size > asked && "Omar" in texts(root) })
        assertEquals(listOf<Any>(), rest.items)
    }
}
