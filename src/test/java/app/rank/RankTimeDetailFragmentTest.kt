package app.rank

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding.RankTimeDetailBinding
import app.heartbeat.ErrorCallback
import app.rank.ui2.RankListAdapter
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.apprank.entity.AppRankEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.layOutWindow

/** A rank list of the rank page: the app's room rank asks for the top 30 and shows the first three on top, the rest in the list. */
@RunWith(RobolectricTestRunner::class)
class RankTimeDetailFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** The rank lists open now: pages of the rank page's pages, in child fragment managers. */
    private fun lists(activity: FragmentActivity): List<RankTimeDetailFragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(activity.supportFragmentManager).filterIsInstance<RankTimeDetailFragment>()
    }

    @Test
    fun theRankListShowsTheTopThreeAboveAndTheRestBelow() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[
            {"uid":1,"rank":1,"nick":"Top One","appNoStr":"101","diffValueStr":"0"},
            {"uid":2,"rank":2,"nick":"Second","appNoStr":"102","diffValueStr":"50"},
            {"uid":3,"rank":3,"nick":"Third","appNoStr":"103","diffValueStr":"20"},
            {"uid":4,"rank":4,"nick":"Fourth","appNoStr":"104","diffValueStr":"10"}]}"""))
        val activity = launchMain()
        backEnd.start()

        ErrorCallback.openRank(activity, 0, 0) // the room rank, as the home page's rank entry opens it
        fun shown() = lists(activity).firstOrNull { (it.binding as RankTimeDetailBinding?)?.tvNick?.text?.toString() == "Top One" }
        val found = awaitMain { shown() != null }
        assertTrue(lists(activity).map { "${it.fatherTag}/${it.subTag}: ${(it.binding as RankTimeDetailBinding?)?.tvNick?.text}" }.toString() +
            backEnd.requests.map { it.requestUrl!!.encodedPath }, found)
        val binding = shown()!!.binding as RankTimeDetailBinding

        val sent = dataOf(backEnd.requestsTo("/allrank/getAllRank").first())
        assertEquals(30, sent.get("num").asInt)
        assertEquals(1, sent.get("type").asInt)
        assertEquals("Second", binding.rankSecond.tvNick.text.toString())
        assertEquals("Third", binding.rankThird.tvNick.text.toString())
        assertEquals("50", binding.rankSecond.tvDiffValue.text.toString())
        @Suppress("UNCHECKED_CAST")
        val rest = (binding.rvRankList.adapter as RankListAdapter).items as List<AppRankEntity>
        assertEquals(listOf("Fourth"), rest.map { it.nick })
        // The places' names, IDs and scores each in their own place, the list's rows too.
        assertTrue(runUntil { layOutWindow(binding.root); binding.rvRankList.childCount == 1 })
        assertEquals(emptyList<String>(), overlaps(binding.root))
    }

    @Test
    fun eachRowOfTheListShowsItsNickAndNumberWhereTheTopPlaceShowsThem() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[
            {"uid":1,"rank":1,"nick":"Top One","appNoStr":"101","diffValueStr":"0"},
            {"uid":2,"rank":2,"nick":"Second","appNoStr":"102","diffValueStr":"50"},
            {"uid":3,"rank":3,"nick":"Third","appNoStr":"103","diffValueStr":"20"},
            {"uid":4,"rank":4,"nick":"Fourth","appNoStr":"104","diffValueStr":"10"}]}"""))
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()

        ErrorCallback.openRank(activity, 0, 0) // the room rank, as the home page's rank entry opens it
        fun shown() = lists(activity).firstOrNull { (it.binding as RankTimeDetailBinding?)?.tvNick?.text?.toString() == "Top One" }
        assertTrue(awaitMain { shown() != null })
        val top = shown()!!.binding as RankTimeDetailBinding
        val list = top.rvRankList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView

        // The first place's nick and number views carry the same ids as a row's nick and number views.
        assertEquals("Fourth", row.findViewById<TextView>(top.tvNick.id)!!.text.toString())
        assertEquals(top.tvAppNo.text.toString().replace("101", "104"), row.findViewById<TextView>(top.tvAppNo.id)!!.text.toString())
        assertTrue(top.tvAppNo.text.toString().contains("101"))
    }

    @Test
    fun aRefusedRankListShowsTheBackEndsMessageAndNoRanks() {
        backEnd.answer("/allrank/getAllRank", """{"code":500,"msg":"The rank is being counted","data":null}""")
        val activity = launchMain()
        backEnd.start()

        ErrorCallback.openRank(activity, 0, 0)
        assertTrue(awaitMain { backEnd.requestsTo("/allrank/getAllRank").isNotEmpty() })
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "The rank is being counted" })
        val shown = lists(activity).mapNotNull { it.binding as RankTimeDetailBinding? }
        assertTrue(shown.isNotEmpty())
        shown.forEach { assertEquals(0, (it.rvRankList.adapter as RankListAdapter).itemCount) }
    }
}
