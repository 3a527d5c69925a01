package app.gift.highlight

import android.widget.TextView
import app.factory.UserProfileFragment
import app.gift.highlight2.GiftHighLightViewHolder
import app.main.MainFragment
import app.session.UserSession
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.swipeUp
import com.scwang.smart.refresh.layout.constant.RefreshState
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

/** The gift highlights page (the discover tab's gift wall): it asks for the first page of big gifts and lists sender and receiver. */
@RunWith(RobolectricTestRunner::class)
class GiftHighlightFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** Idles the main looper with its clock running on (popups and pull-to-refresh start after short delays) until [done]. */
    private fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Signed in as user 7, the launcher's main page opens the highlights page as the discover tab's gift wall entry does. */
    private fun openHighlights(): GiftHighlightFragment {
        backEnd.start()
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        val activity = AppTestSupport.launchMain()
        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        val main = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as MainFragment

        // What the discover tab's gift wall entry does (anniversary2.ClickHandler 8).
        main.start(GiftHighlightFragment())

        assertTrue(AppTestSupport.awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is GiftHighlightFragment })
        return FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as GiftHighlightFragment
    }

    @Test
    fun theHighlightsPageListsTheBigGiftsOfItsFirstPage() {
        backEnd.answer("/discoverPage/giftHighlights", ok(
            """[{"giftInfo":{"giftName":"Castle","giftUrl":"","goldPrice":1000,"giftNum":2},"senderInfo":{"avatar":"","nick":"Ann"},
            |"receiverInfo":{"avatar":"","nick":"Bo"},"coin":2000}]""".trimMargin()
        ))
        val page = openHighlights()
        assertTrue(runUntil { page.viewmodel.items.size == 1 })
        val sent = FakeBackEnd.dataOf(backEnd.requestsTo("/discoverPage/giftHighlights").first())
        assertEquals(1, sent.get("pageNo").asInt)
        assertEquals(20, sent.get("pageSize").asInt)
        val list = page.binding!!.recyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = ArrayList<String>()
        fun collect(v: android.view.View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(row)
        assertTrue(texts.toString(), "Ann" in texts && "Bo" in texts)
        // The worth, the sender and the receiver each in its own place; back and rules take a finger, and back leaves.
        assertEquals(emptyList<String>(), overlaps(row))
        val binding = page.binding!!
        val activity = page.requireActivity()
        assertEquals(listOf("ok", "ok"), listOf(reach(binding.backButton), reach(binding.navButton)))

        fingerTap(binding.backButton)

        assertTrue(runUntil { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
    }

    /**
     * A finger drawn up the full first page reaches the page's refresh layout, which asks for the next page
     * (an empty refresh layout beside the list is one the drag never reaches).
     */
    @Test
    fun aSwipeUpAtTheEndOfTheListAsksForTheNextPage() {
        val row = """{"giftInfo":{"giftName":"Castle","giftUrl":"","goldPrice":1000,"giftNum":2},"senderInfo":{"avatar":"","nick":"Ann"},
            |"receiverInfo":{"avatar":"","nick":"Bo"},"coin":2000}""".trimMargin()
        backEnd.answer("/discoverPage/giftHighlights", ok(List(20) { row }.joinToString(",", "[", "]")))
        val page = openHighlights()
        val root = page.requireView()
        val list = page.binding!!.recyclerView
        // The page as its window lays it out: the list fills it under the title bar and scrolls to its last row.
        assertTrue(runUntil { page.viewmodel.items.size == 20 && page.binding!!.refreshLayout.state == RefreshState.None })
        list.scrollToPosition(19)
        assertTrue(runUntil { (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastCompletelyVisibleItemPosition() == 19 })

        swipeUp(root, list)

        assertTrue(runUntil { backEnd.requestsTo("/discoverPage/giftHighlights").size == 2 })
        assertEquals(2, FakeBackEnd.dataOf(backEnd.requestsTo("/discoverPage/giftHighlights").last()).get("pageNo").asInt)
        assertTrue(runUntil { page.viewmodel.items.size == 40 })
    }

    /** With no highlights the page's list says so ("No data yet"), in words that read on the page (4.5:1 or more). */
    @Test
    fun anEmptyWallSaysSoInWordsThatRead() {
        backEnd.answer("/discoverPage/giftHighlights", ok("[]"))
        val page = openHighlights()
        val none = page.getString(com.nw.nawa.voice.R.string.no_data)
        fun word(v: android.view.View): TextView? = when (v) {
            is TextView -> v.takeIf { it.text.toString() == none && it.isShown && it.width > 0 }
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { word(v.getChildAt(it)) }
            else -> null
        }
        assertTrue(runUntil { word(page.binding!!.recyclerView) != null })
        assertTrue(com.nw.nawa.voice.support.contrastOf(word(page.binding!!.recyclerView)!!) >= 4.5)
    }

    /** A row's sender avatar opens the sender's profile, its receiver's name the receiver's. */
    @Test
    fun aRowsSenderAndReceiverOpenTheirProfiles() {
        backEnd.answer("/discoverPage/giftHighlights", ok(
            """[{"giftInfo":{"giftName":"Castle","giftUrl":"","goldPrice":1000,"giftNum":2},"senderInfo":{"uid":41,"avatar":"","nick":"Ann"},
            |"receiverInfo":{"uid":42,"avatar":"","nick":"Bo"},"coin":2000}]""".trimMargin()
        ))
        val page = openHighlights()
        val activity = page.requireActivity()
        val list = page.binding!!.recyclerView
        fun profileOf() = (FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as? UserProfileFragment)?.arguments?.getInt("uid")
        // The sender's avatar (seventhChild), then, back on the page, the receiver's name (fifthChild).
        for ((pick, uid) in listOf({ b: app.binding.MultiTypeBinding -> b.seventhChild } to 41, { b: app.binding.MultiTypeBinding -> b.fifthChild } to 42)) {
            assertTrue(runUntil { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) === page && list.findViewHolderForAdapterPosition(0) is GiftHighLightViewHolder })
            val view = pick((list.findViewHolderForAdapterPosition(0) as GiftHighLightViewHolder).binding) as android.view.View
            assertEquals("ok", reach(view))

            fingerTap(view)

            assertTrue("profile ${profileOf()}", runUntil { profileOf() == uid })
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
