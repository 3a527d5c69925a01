package search

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserInfoAdapter
import app.main.MainFragment
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import viewholder.SearchTabViewHolder

/** The search page: the typed word is searched among rooms and users, and each tab lists what the back end found. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Like awaitMain, but lets the main looper's clock run on, so the pager's delayed frames and posts happen. */
    private fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun shownOnTab(page: SearchFragment, tab: Int): List<UserInfoEntity> {
        val pager = page.binding!!.viewPager2.getChildAt(0) as RecyclerView
        val holder = pager.findViewHolderForAdapterPosition(tab) as SearchTabViewHolder? ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        return ((holder.binding.recyclerView as RecyclerView).adapter as UserInfoAdapter).items as List<UserInfoEntity>
    }

    @Test
    fun theTypedWordIsSearchedAndTheFoundRoomsAndUsersAreListed() {
        backEnd.answer("/search/room", ok("""[{"uid":7,"nick":"Ali's room","appNoStr":"1007","gender":1}]"""))
        backEnd.answer("/search/user", ok("""[{"uid":8,"nick":"Alia","appNoStr":"1008","gender":2},{"uid":9,"nick":"Alina","appNoStr":"1009","gender":2}]"""))
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.start()
        val activity = launchMain()
        val home = MainFragment()
        activity.showFragment(home)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val page = SearchFragment()
        home.start(page) // as the search button of the home page does
        assertTrue(awaitMain { page.binding != null })

        val binding = page.binding!!
        binding.etSearch.setText(" ali ")
        binding.ivLeft.performClick()

        assertTrue(backEnd.requests.map { it.requestUrl!!.encodedPath }.toString(),
            runUntil { backEnd.requestsTo("/search/room").isNotEmpty() && backEnd.requestsTo("/search/user").isNotEmpty() })
        assertEquals("ali", dataOf(backEnd.requestsTo("/search/room").last()).get("key").asString)
        assertEquals("ali", dataOf(backEnd.requestsTo("/search/user").last()).get("key").asString)
        assertTrue(runUntil { shownOnTab(page, 0).isNotEmpty() && shownOnTab(page, 1).isNotEmpty() })
        assertEquals(listOf("Ali's room"), shownOnTab(page, 0).map { it.nick })
        assertEquals(listOf("Alia", "Alina"), shownOnTab(page, 1).map { it.nick })
        // The word is kept in the search history that the page shows.
        assertTrue(runUntil { page.resultAdapter.items.any { (it as SearchHistoryDBEntity).word == "ali" } })
    }

    @Test
    fun aBlankWordShowsThePlaceholderAndSearchesNothing() {
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.start()
        val activity = launchMain()
        val home = MainFragment()
        activity.showFragment(home)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val page = SearchFragment()
        home.start(page)
        assertTrue(awaitMain { page.binding != null })

        val binding = page.binding!!
        binding.etSearch.setText("   ")
        binding.ivLeft.performClick()
        awaitMain(500) { false }

        assertEquals(View.VISIBLE, binding.layoutPlaceholder.visibility)
        assertEquals(View.GONE, binding.llSearchTop.visibility)
        assertTrue(backEnd.requestsTo("/search/room").isEmpty() && backEnd.requestsTo("/search/user").isEmpty())
    }

    @Test
    fun aRefusedSearchShowsTheBackEndsMessage() {
        backEnd.answer("/version/check", ok("""{"needShow":false,"showType":1,"newVersion":"1.0.0","content":""}"""))
        backEnd.answer("/search/room", """{"code":500,"msg":"Search is resting","data":null}""")
        backEnd.answer("/search/user", ok("[]"))
        backEnd.start()
        val activity = launchMain()
        val home = MainFragment()
        activity.showFragment(home)
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val page = SearchFragment()
        home.start(page)
        assertTrue(awaitMain { page.binding != null })

        page.binding!!.etSearch.setText("ali")
        page.binding!!.ivLeft.performClick()
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Search is resting" })
        assertTrue(shownOnTab(page, 0).isEmpty())
    }
}
