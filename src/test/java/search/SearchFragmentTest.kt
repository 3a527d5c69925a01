package search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserInfoAdapter
import app.gift2.GiftRepository
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.database.entity.SearchHistoryDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import viewholder.SearchTabViewHolder
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.layOutWindow

/**
 * The search page, opened from the home page's search button: the typed word is searched among rooms and users,
 * each tab lists what the back end found (a found user's chat button opens the chat with them), and the word is kept
 * in the search history, whose words search again.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private val backEnd = FakeBackEnd()

    /** The stored search history (it outlives a test class): emptied before and after each test. */
    private val history = GiftRepository.instance.box()

    @After
    fun stop() {
        history.removeAll()
        backEnd.shutdown()
    }

    /** Signs in, starts the launcher and taps the home page's search button, as a user does. */
    private fun openSearch(): SearchFragment {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val activity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val main = activity.findFragment(MainFragment::class.java)!!
        assertTrue(awaitMain { main.homeFragment?.binding != null })
        main.homeFragment!!.binding!!.primaryActionView.performClick()
        assertTrue(runUntil { activity.findFragment(SearchFragment::class.java)?.binding != null })
        return activity.findFragment(SearchFragment::class.java)!!
    }

    private fun shownOnTab(page: SearchFragment, tab: Int): List<UserInfoEntity> {
        val pager = page.binding!!.viewPager2.getChildAt(0) as RecyclerView
        val holder = pager.findViewHolderForAdapterPosition(tab) as SearchTabViewHolder? ?: return emptyList()
        return ((holder.binding.recyclerView as RecyclerView).adapter as UserInfoAdapter).items.map { it as UserInfoEntity }
    }

    private fun historyWords(page: SearchFragment) = page.resultAdapter.items.map { (it as SearchHistoryDBEntity).word }

    @Test
    fun theTypedWordIsSearchedAndTheFoundRoomsAndUsersAreListed() {
        history.removeAll()
        backEnd.answer("/search/room", ok("""[{"uid":7,"nick":"Ali's room","appNoStr":"1007","gender":1}]"""))
        backEnd.answer("/search/user", ok("""[{"uid":8,"nick":"Alia","appNoStr":"1008","gender":2},{"uid":9,"nick":"Alina","appNoStr":"1009","gender":2}]"""))
        val page = openSearch()

        val binding = page.binding!!
        binding.etSearch.setText(" ali ")
        binding.ivLeft.performClick()

        assertTrue(backEnd.requests.map { it.requestUrl!!.encodedPath }.toString(), runUntil {
            layOutScreen(page.requireView()) // the result pages bind the search as the pager lays them out
            backEnd.requestsTo("/search/room").isNotEmpty() && backEnd.requestsTo("/search/user").isNotEmpty()
        })
        assertEquals("ali", dataOf(backEnd.requestsTo("/search/room").last()).get("key").asString)
        assertEquals("ali", dataOf(backEnd.requestsTo("/search/user").last()).get("key").asString)
        assertTrue(runUntil { layOutScreen(page.requireView()); shownOnTab(page, 0).isNotEmpty() && shownOnTab(page, 1).isNotEmpty() })
        assertEquals(listOf("Ali's room"), shownOnTab(page, 0).map { it.nick })
        assertEquals(listOf("Alia", "Alina"), shownOnTab(page, 1).map { it.nick })
        // The word is kept in the search history that the page shows.
        assertTrue(runUntil { layOutScreen(page.requireView()); historyWords(page) == listOf("ali") })
    }

    @Test
    fun aFoundUsersChatButtonOpensTheChatWithThem() {
        backEnd.answer("/search/room", ok("[]"))
        backEnd.answer("/search/user", ok("""[{"uid":8,"nick":"Alia","appNoStr":"1008","gender":2}]"""))
        val page = openSearch()
        page.binding!!.etSearch.setText("ali")
        page.binding!!.ivLeft.performClick()
        assertTrue(runUntil { layOutScreen(page.requireView()); shownOnTab(page, 1).isNotEmpty() })
        val pager = page.binding!!.viewPager2.getChildAt(0) as RecyclerView
        val users = (pager.findViewHolderForAdapterPosition(1) as SearchTabViewHolder).binding.recyclerView as RecyclerView
        assertTrue(runUntil { layOutScreen(page.requireView()); users.findViewHolderForAdapterPosition(0) != null })

        users.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.nw.nawa.voice.R.id.talk_test)!!.performClick()

        val activity = page.requireActivity() as com.nw.nawa.voice.business.main.MainActivity
        assertTrue(runUntil { activity.findFragment(app.chat2.ChatFragment::class.java)?.arguments?.getInt("userId") == 8 })
    }

    @Test
    fun aWordOfTheHistorySearchesAgain() {
        history.removeAll()
        history.put(SearchHistoryDBEntity().apply { word = "oud"; time = 1L })
        backEnd.answer("/search/room", ok("[]"))
        backEnd.answer("/search/user", ok("[]"))
        val page = openSearch()
        val words = page.binding!!.rlSearchResult
        assertTrue(runUntil { layOutScreen(page.requireView()); words.findViewHolderForAdapterPosition(0) != null })

        // The search bar's controls and the history row are each in reach (none under the list); the row searches again.
        layOutWindow(page.requireView())
        page.binding!!.run { for (v in listOf(etSearch, ivLeft, ivClose, ivRight, tvTitle)) assertEquals("ok", reach(v)) }
        assertEquals("ok", reach(words.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(emptyList<String>(), overlaps(page.requireView()))
        assertTrue(fingerTap(words.findViewHolderForAdapterPosition(0)!!.itemView))

        assertEquals("oud", page.binding!!.etSearch.text.toString())
        assertTrue(runUntil { layOutScreen(page.requireView()); backEnd.requestsTo("/search/user").isNotEmpty() })
        assertEquals("oud", dataOf(backEnd.requestsTo("/search/user").last()).get("key").asString)
    }

    @Test
    fun aBlankWordShowsThePlaceholderAndSearchesNothing() {
        val page = openSearch()

        val binding = page.binding!!
        binding.etSearch.setText("   ")
        binding.ivLeft.performClick()
        runUntil { false }

        assertEquals(View.VISIBLE, binding.layoutPlaceholder.visibility)
        assertEquals(View.GONE, binding.llSearchTop.visibility)
        assertTrue(backEnd.requestsTo("/search/room").isEmpty() && backEnd.requestsTo("/search/user").isEmpty())
    }

    @Test
    fun aRefusedSearchShowsTheBackEndsMessage() {
        backEnd.answer("/search/room", """{"code":500,"msg":"Search is resting","data":null}""")
        backEnd.answer("/search/user", ok("[]"))
        val page = openSearch()

        page.binding!!.etSearch.setText("ali")
        page.binding!!.ivLeft.performClick()
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "Search is resting" })
        assertTrue(shownOnTab(page, 0).isEmpty())
    }

    @Test
    fun theResultTabsSwitchAndBackReturnsToTheHomePage() {
        backEnd.answer("/search/room", ok("[]"))
        backEnd.answer("/search/user", ok("[]"))
        val page = openSearch()
        val activity = page.requireActivity() as com.nw.nawa.voice.business.main.MainActivity
        val binding = page.binding!!
        binding.etSearch.setText("ali")
        binding.ivLeft.performClick()
        layOutScreen(page.requireView())

        binding.tabSearch.getTabAt(1)!!.select()
        assertTrue(runUntil { binding.viewPager2.currentItem == 1 })
        binding.tabSearch.getTabAt(0)!!.select()
        assertTrue(runUntil { binding.viewPager2.currentItem == 0 })
        // The tab left shows its indicator no more; the tab chosen shows it.
        assertEquals(View.INVISIBLE, binding.tabSearch.getTabAt(1)!!.customView!!.findViewById<View>(com.nw.nawa.voice.R.id.tabIndicator)!!.visibility)
        assertEquals(View.VISIBLE, binding.tabSearch.getTabAt(0)!!.customView!!.findViewById<View>(com.nw.nawa.voice.R.id.tabIndicator)!!.visibility)

        layOutWindow(page.requireView())
        assertTrue(fingerTap(binding.ivClose))
        assertTrue(runUntil { activity.findFragment(SearchFragment::class.java) == null })
        assertTrue(FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment)
        assertTrue(!activity.isFinishing)
    }
}
