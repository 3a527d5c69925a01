package app.profile.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.BaseBindingAdapter
import app.factory.UserProfileFragment
import app.profile.adapter.GalleryViewHolder
import app.profile.tabs.CpRelationItemHolder
import com.google.android.material.tabs.TabLayout
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.layOutScreen
import com.nw.nawa.voice.support.openMeTab
import com.nw.nawa.voice.support.swipeUp
import com.nw.nawa.voice.support.topPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The own profile's Likes page (the "me" tab's nick, then the profile's third tab) and its gallery tabs: the titles
 * tab lists the user's titles; a swipe up at the end of the gift wall loads its next page.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryTabDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun gift(id: Int) = """{"giftId":$id,"picUrl":"","giftName":"Rose $id","reciveCount":1}"""

    /** Answers the gallery pages: 20 gifts on the gift wall's first page and one on its second, two titles. */
    private fun answerGalleries() = backEnd.answer("/user/space/page") { request ->
        val data = dataOf(request)
        when (data.get("queryType").asInt) {
            1 -> ok("""{"giftWalllist":[${(if (data.get("pageNo").asInt == 1) (1..20) else (21..21)).joinToString(",") { gift(it) }}]}""")
            5 -> ok("""{"titleList":[{"medalId":3,"picUrl":"","medalName":"Star"},{"medalId":4,"picUrl":"","medalName":"Moon"}]}""")
            else -> ok("{}")
        }
    }

    /** The own profile's Likes page turned to its gallery tab [tab]; that tab's list once it is bound. */
    private fun openGalleryTab(tab: Int): Pair<View, RecyclerView> {
        answerGalleries()
        val (activity, mine) = backEnd.openMeTab()
        mine.binding!!.tvNick.performClick()
        idleMain()
        val page = activity.topPage() as UserProfileFragment
        val profile = page.binding!!
        assertTrue(awaitMain { profile.tabLayout.tabCount == 3 })
        profile.tabLayout.getTabAt(2)!!.select()
        val pages = profile.viewPager.getChildAt(0) as RecyclerView
        fun likes() = pages.findViewHolderForAdapterPosition(2) as? CpRelationItemHolder
        assertTrue(runUntil { layOutScreen(page.requireView()); likes() != null })
        (likes()!!.binding.tabLayout as TabLayout).getTabAt(tab)!!.select()
        val galleries = (likes()!!.binding.viewPager as ViewPager2).getChildAt(0) as RecyclerView
        fun gallery() = galleries.findViewHolderForAdapterPosition(tab) as? GalleryTabViewHolder
        assertTrue(runUntil { layOutScreen(page.requireView()); gallery() != null })
        return page.requireView() to gallery()!!.binding.recyclerView
    }

    @Test
    fun theTitlesTabListsTheUsersTitles() {
        val (page, list) = openGalleryTab(4)
        assertTrue(runUntil { layOutScreen(page); (list.adapter as BaseBindingAdapter).items.size == 2 })
        assertTrue(list.findViewHolderForAdapterPosition(1) is GalleryViewHolder)
    }

    @Test
    fun aSwipeUpAtTheEndOfTheGiftWallLoadsItsNextPage() {
        val (page, list) = openGalleryTab(0)
        val gifts = list.adapter as BaseBindingAdapter
        assertTrue(runUntil { layOutScreen(page); gifts.items.size == 20 })
        list.scrollToPosition(19)
        layOutScreen(page)

        swipeUp(page, list)

        assertTrue("items: ${gifts.items.size}", runUntil { gifts.items.size == 21 })
        val more = backEnd.requestsTo("/user/space/page").map { dataOf(it) }.last { it.get("queryType").asInt == 1 }
        assertEquals(2, more.get("pageNo").asInt)
    }
}
