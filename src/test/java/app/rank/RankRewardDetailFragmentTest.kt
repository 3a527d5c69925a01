package app.rank

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.RankBinding
import app.heartbeat.ErrorCallback
import app.rank.ui.RankFragment
import app.rank.ui2.RankRewardSectionAdapter
import app.rank.ui2.RankSectionViewHolder
import app.dialog.preview.HeadWearPreviewDialog
import androidx.recyclerview.widget.RecyclerView
import com.nw.nawa.voice.support.findShown
import com.nw.nawa.voice.business.like.entity.LikeRankRewardEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerDragAt
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.layOutWindow
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rank rewards (the rank page's rule button): the honor rank's prizes for places 1 to 3, one row each, in place order whatever order the answer's keys come in. */
@RunWith(RobolectricTestRunner::class)
class RankRewardDetailFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun prize(num: Int) = """{"day":7,"prizeNum":$num,"prizeImgUrl":"","prizeType":"gift","svgaUrl":"","pagUrl":"","mp4Url":""}"""

    /** The rank page (as the rank entry opens it) and its rule button's rewards: the honor tab's page. */
    private fun openRewards(): Pair<android.app.Activity, RankRewardDetailFragment> {
        val activity = launchMain()
        backEnd.start()

        ErrorCallback.openRank(activity, 0, 0)
        idleMain()
        val rank = activity.findFragment(RankFragment::class.java)!!
        val rule = (rank.mViewBinding as RankBinding).appRule
        layOutWindow(rule)
        assertEquals("ok", reach(rule))
        assertTrue(fingerTap(rule))
        fun pages(): List<RankRewardDetailFragment> {
            fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            return all(activity.supportFragmentManager).filterIsInstance<RankRewardDetailFragment>()
        }
        assertTrue(awaitMain { pages().any { it.subTabIndex == 0 && it.binding != null } })
        val page = pages().first { it.subTabIndex == 0 }
        return activity to page
    }

    @Test
    fun theRewardsOfTheFirstThreePlacesAreListedInPlaceOrder() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        backEnd.answer("/hd/activity/queryActPrizeList", ok("""{"2":[${prize(20)}],"1":[${prize(100)},${prize(101)}],"3":[${prize(3)}]}"""))
        val (activity, page) = openRewards()

        val adapter = page.adapter.value as RankRewardSectionAdapter
        assertTrue(awaitMain { adapter.items.size == 3 })
        @Suppress("UNCHECKED_CAST")
        val rows = adapter.items as List<List<LikeRankRewardEntity>>
        assertEquals(listOf(listOf(100, 101), listOf(20), listOf(3)), rows.map { row -> row.map { it.prizeNum } })
        // Each place's title ("No. 1") lies above its prizes ("7 days"): no text covers another.
        val list = page.binding!!.recyclerView
        assertTrue(awaitMain { layOutWindow(list); list.findViewHolderForAdapterPosition(0) != null })
        val texts = ArrayList<String>()
        fun walk(v: android.view.View) { if (v is android.widget.TextView && v.isShown) texts += v.text.toString(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(list)
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(com.nw.nawa.voice.R.string.rank_history_numbered, "1"), activity.getString(com.nw.nawa.voice.R.string.days_format, "7"))))
        assertEquals(listOf<String>(), overlaps(list))
        val sent = dataOf(backEnd.requestsTo("/hd/activity/queryActPrizeList").first())
        assertEquals("honor", sent.get("taskType").asString)
        assertEquals(1, sent.get("actType").asInt)
    }

    /** A prize's preview mark previews the prize: a headwear's shows the headwear, the place's second prize too, each prize as wide as its own views. */
    @Test
    fun aPrizesPreviewMarkPreviewsThePrize() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        backEnd.answer("/hd/activity/queryActPrizeList", ok("""{"1":[${prize(5)},{"day":7,"prizeNum":1,"prizeImgUrl":"https://example.org/crown.png","prizeType":"headwear","svgaUrl":"","pagUrl":"","mp4Url":""}]}"""))
        val (activity, page) = openRewards()
        val list = page.binding!!.recyclerView
        assertTrue(awaitMain { layOutWindow(list); list.findViewHolderForAdapterPosition(0) != null })
        val prizes = (list.findViewHolderForAdapterPosition(0) as RankSectionViewHolder).binding.fourth as RecyclerView
        assertTrue(awaitMain { layOutWindow(list); prizes.findViewHolderForAdapterPosition(1) != null })
        val mark = (prizes.findViewHolderForAdapterPosition(1) as RankSectionViewHolder).binding.previewIcon
        assertEquals("ok", reach(mark))

        fingerTap(mark)

        assertTrue(awaitMain { findShown(activity.window.decorView, HeadWearPreviewDialog::class.java) != null })
    }

    /** A left drag inside a place's prize row scrolls the row, not the Rewards/Rules pager: its fifth prize comes in reach. */
    @Test
    fun aLeftDragInsideAPrizeRowScrollsTheRowToItsFifthPrize() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        fun crown(num: Int) = """{"day":7,"prizeNum":$num,"prizeImgUrl":"https://example.org/crown.png","prizeType":"headwear","svgaUrl":"","pagUrl":"","mp4Url":""}"""
        backEnd.answer("/hd/activity/queryActPrizeList", ok("""{"1":[${(1..5).joinToString(",") { crown(it) }}]}"""))
        val (activity, page) = openRewards()
        val pager = (page.parentFragment!!.parentFragment as RankRewardRuleFragment).binding!!.viewPager
        val list = page.binding!!.recyclerView
        assertTrue(awaitMain { layOutWindow(list); list.findViewHolderForAdapterPosition(0) != null })
        val prizes = (list.findViewHolderForAdapterPosition(0) as RankSectionViewHolder).binding.fourth as RecyclerView
        assertTrue(awaitMain { layOutWindow(list); prizes.findViewHolderForAdapterPosition(0) != null })
        assertEquals(0, pager.currentItem)
        assertEquals(null, prizes.findViewHolderForAdapterPosition(4))
        val at = IntArray(2).also { prizes.getLocationInWindow(it) }

        fingerDragAt(prizes.rootView, at[0] + prizes.width * 0.9f, at[1] + prizes.height / 2f, 0f, dx = -prizes.width * 0.8f)
        layOutWindow(list)

        assertEquals(0, pager.currentItem)
        val fifth = prizes.findViewHolderForAdapterPosition(4) as RankSectionViewHolder?
        assertTrue("row offset ${prizes.computeHorizontalScrollOffset()}", fifth != null)
        val mark = fifth!!.binding.previewIcon
        assertEquals("ok", reach(mark))
        fingerTap(mark)
        assertTrue(awaitMain { findShown(activity.window.decorView, HeadWearPreviewDialog::class.java) != null })
    }

    /** An answer without the first place's prizes still lists the second and third places' prizes, each in its own place's row. */
    @Test
    fun theSecondAndThirdPlacesPrizesAreListedWithoutTheFirsts() {
        backEnd.answer("/allrank/getAllRank", ok("""{"skipUrl":"","rankVoList":[]}"""))
        backEnd.answer("/hd/activity/queryActPrizeList", ok("""{"3":[${prize(3)}],"2":[${prize(20)}]}"""))
        val (_, page) = openRewards()

        val adapter = page.adapter.value as RankRewardSectionAdapter
        assertTrue(awaitMain { adapter.items.size == 3 })
        @Suppress("UNCHECKED_CAST")
        val rows = adapter.items as List<List<LikeRankRewardEntity>>
        assertEquals(listOf(listOf(), listOf(20), listOf(3)), rows.map { row -> row.map { it.prizeNum } })
    }
}
