package app.family

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import androidx.recyclerview.widget.RecyclerView
import app.family.ui.FamilyDetailFragment
import app.main.MainFragment
import app.session.UserSession
import app.ui.holder.ProfileViewHolder
import app.ui.holder2.FamilyRoomAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyRoomEntity
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import fragments.FragmentFinder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family page's second tab: it asks for the family's rooms and lists them by title. */
@RunWith(RobolectricTestRunner::class)
class FamilyTabDelegateTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theSecondTabListsTheFamilysRooms() {
        backEnd.answer("/family/info", ok("""{"familyId":77,"familyOwnerId":9,"familyTitle":"Night Owls","memberNum":12,"memberNumLimit":50,"joinFamilyStatus":1,"imTid":"tid-77"}"""))
        backEnd.answer("/family/member/roomList", ok("""[{"roomId":501,"uid":31,"title":"Owls Lounge"},{"roomId":502,"uid":32,"title":"Night Karaoke"}]"""))
        val tab = openTab(1)
        assertTrue(runUntil { backEnd.requestsTo("/family/member/roomList").isNotEmpty() })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/member/roomList").last())["familyId"].asInt)
        assertTrue(runUntil { (tab()?.binding?.recyclerView?.adapter as FamilyRoomAdapter?)?.items?.size == 2 })
        val adapter = tab()!!.binding.recyclerView.adapter as FamilyRoomAdapter
        assertEquals(listOf("Owls Lounge", "Night Karaoke"), adapter.items.map { (it as FamilyRoomEntity).title })
        // The rows lie under the tabs, one under the other, each taking a finger at its middle; no text covers another.
        val list = tab()!!.binding.recyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        assertEquals("ok", reach(list.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(listOf<String>(), overlaps(list.rootView).filterNot { it.contains("Pull up to load more") })
    }

    private fun openTab(index: Int): () -> ProfileViewHolder? {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 7, "ticket-7", false))
        backEnd.start()
        val activity: MainActivity = launchMain()
        assertTrue(awaitMain { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is MainFragment })
        LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
        assertTrue(runUntil { activity.findFragment(FamilyDetailFragment::class.java)?.familyEntity != null })
        val page = activity.findFragment(FamilyDetailFragment::class.java)!!
        fingerTap(page.binding!!.tabLayout.getTabAt(index)!!.view)
        val pages = page.binding!!.pager.getChildAt(0) as RecyclerView
        return { pages.findViewHolderForAdapterPosition(index) as ProfileViewHolder? }
    }
}
