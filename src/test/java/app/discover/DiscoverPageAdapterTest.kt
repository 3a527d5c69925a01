package app.discover

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.FindFragment
import app.main.MainFragment
import com.nw.nawa.voice.business.find.entity.PlatformActivityEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import findlist.GameListAdapter
import fragments.FragmentFinder
import app.gift.highlight.GiftHighlightFragment
import com.nw.nawa.voice.support.unreadOnScreen
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.openHome
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The discover tab of the main page: it asks for the first page of platform activities and lists them, and shows the room activities' indicator. */
@RunWith(RobolectricTestRunner::class)
class DiscoverPageAdapterTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun page(find: FindFragment): BannerViewHolder? {
        val pager = find.binding?.viewPager?.getChildAt(0) as RecyclerView? ?: return null
        return pager.findViewHolderForAdapterPosition(0) as BannerViewHolder?
    }

    /** Like awaitMain, but lets the main looper's clock run on, so the pager's delayed frames and posts happen. */

    @Test
    fun theDiscoverTabListsThePlatformActivities() {
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.answer("/discoverPage/bannerList", ok("""[{"bannerPic":"","skipType":1,"skipUri":"https://example.org/a"},{"bannerPic":"","skipType":2,"skipUri":"room:7"}]"""))
        backEnd.answer("/discoverPage/gameRankTop3", ok("[]"))
        backEnd.answer("/room/event/findAllRoomActivitys", ok("""[{"id":3,"roomUid":7,"eventTitle":"Quiz night","eventRemark":"","eventImage":"","status":1}]"""))
        backEnd.answer("/discoverPage/entranceInfo", ok("{}"))
        backEnd.start()
        val activity = launchMain()
        val home = MainFragment()
        activity.showFragment(home)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment && home.binding != null })

        home.binding!!.discoveryTab.root.performClick()
        val find = home.discoveryFragment!!
        assertTrue(runUntil { page(find) != null })
        val binding = page(find)!!.binding
        val list = binding.recyclerView.adapter as GameListAdapter
        assertTrue(runUntil { list.items.size == 2 })
        assertEquals(listOf("https://example.org/a", "room:7"), list.items.map { (it as PlatformActivityEntity).skipUri })
        val sent = dataOf(backEnd.requestsTo("/discoverPage/bannerList").first())
        assertEquals(1, sent.get("pageNo").asInt)
        assertEquals(20, sent.get("pageSize").asInt)
        assertTrue(runUntil { binding.indicatorView.visibility == View.VISIBLE })
        // The gift highlights and rank entries and the activities' rows (their pictures not loaded) take a finger.
        assertTrue(runUntil { binding.recyclerView.findViewHolderForAdapterPosition(0) != null })
        val controls = listOf(binding.entranceView, binding.rankEntryLayout)
        assertEquals(controls.map { "ok" }, controls.map { reach(it) })
        // The page scrolls up to its list of activities.
        val scroller = binding.recyclerView.parent.parent as androidx.core.widget.NestedScrollView
        scroller.scrollTo(0, binding.recyclerView.top)
        assertTrue(runUntil { binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.let { reach(it) == "ok" } })
        assertEquals(emptyList<String>(), overlaps(binding.root))
        scroller.scrollTo(0, 0)
        idleMain()

        fingerTap(binding.entranceView)

        assertTrue("the gift highlights open", runUntil { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is GiftHighlightFragment })
    }

    /**
     * The banner cards' words read on what is drawn behind them while no picture shows: the game banner's name (its
     * cards carry no picture) and a room event's title and "Subscribe" (its picture not loaded).
     */
    @Test
    fun theBannerCardsWordsReadWithNoPictureShown() {
        backEnd.answer("/discoverPage/gameRankTop3", ok("""[{"gameRankKey":"ludo","gameName":"Ludo","ranks":[{"avatar":""}]}]"""))
        backEnd.answer("/room/event/findAllRoomActivitys", ok("""[{"id":3,"roomUid":7,"eventTitle":"Quiz night","eventRemark":"","eventImage":"","status":1,"subFlag":false}]"""))
        backEnd.answer("/discoverPage/bannerList", ok("[]"))
        backEnd.answer("/discoverPage/entranceInfo", ok("{}"))
        val (activity, _) = backEnd.openHome()
        val main = activity.findFragment(MainFragment::class.java)!!
        assertTrue(fingerTap(main.binding!!.discoveryTab.root))
        assertTrue(runUntil { main.discoveryFragment?.let(::page) != null })
        val banners = page(main.discoveryFragment!!)!!.binding
        fun shown(root: View, words: String): TextView? = ArrayList<View>().also { root.findViewsWithText(it, words, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown && it.getGlobalVisibleRect(Rect()) } as TextView?
        assertTrue(runUntil { shown(banners.gameBanner, "Ludo") != null && shown(banners.activityBanner, "Quiz night") != null })
        idleMain()
        val words = listOf(shown(banners.gameBanner, "Ludo")!!, shown(banners.activityBanner, "Quiz night")!!, shown(banners.activityBanner, "Subscribe")!!)
        assertEquals(emptyList<String>(), words.mapNotNull(::unreadOnScreen))
    }

    /** A load-more that fails, then another: the second asks again for the page that failed, so its activities show. */
    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        var asked = 0
        backEnd.answer("/discoverPage/bannerList") {
            if (++asked == 2) """{"code":500,"msg":"busy","data":null}""" else ok("""[{"bannerPic":"","skipType":1,"skipUri":"https://example.org/$asked"}]""")
        }
        backEnd.answer("/discoverPage/gameRankTop3", ok("[]"))
        backEnd.answer("/room/event/findAllRoomActivitys", ok("[]"))
        backEnd.answer("/discoverPage/entranceInfo", ok("{}"))
        val (activity, _) = backEnd.openHome()
        val main = activity.findFragment(MainFragment::class.java)!!
        assertTrue(fingerTap(main.binding!!.discoveryTab.root))
        assertTrue(runUntil { main.discoveryFragment?.let(::page) != null })
        val binding = page(main.discoveryFragment!!)!!.binding
        assertTrue(runUntil { (binding.recyclerView.adapter as GameListAdapter).items.size == 1 })
        val refresh = binding.refreshLayout
        val settled = { done: () -> Boolean -> awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() } }
        for (n in 2..3) {
            assertTrue("refresh state: ${refresh.state}", settled { refresh.state == RefreshState.None })
            refresh.autoLoadMore()
            assertTrue("refresh state: ${refresh.state}", settled { asked == n && refresh.state == RefreshState.None })
        }
        assertEquals(listOf(1, 2, 2), backEnd.requestsTo("/discoverPage/bannerList").map { dataOf(it)["pageNo"].asInt })
    }
}
