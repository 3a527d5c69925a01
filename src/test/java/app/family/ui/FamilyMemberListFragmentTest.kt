package app.family.ui

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import android.view.View
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openFamilySettings
import com.nw.nawa.voice.support.swipeUp
import com.nw.nawa.voice.support.topPage
import com.nw.nawa.voice.webview.web.EventOpenFamilyDetail
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The family's member list, opened from the settings: it asks for the family's members and lists them; an admin sees Invite. */
@RunWith(RobolectricTestRunner::class)
class FamilyMemberListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theMembersOfTheFamilyAreListed() {
        backEnd.answer("/family/member/list", ok("""[{"uid":9,"nick":"Owner Ann","memberType":1},{"uid":31,"nick":"Bo","memberType":3}]"""))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 2)
        fingerTap(settings.binding!!.secondPanel)
        assertTrue(runUntil { activity.findFragment(FamilyMemberListFragment::class.java)?.adapter?.items?.size == 2 })
        val members = activity.findFragment(FamilyMemberListFragment::class.java)!!
        val sent = dataOf(backEnd.requestsTo("/family/member/list").last())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals(1, sent["pageNo"].asInt)
        assertEquals(listOf("Owner Ann", "Bo"), members.adapter.items.map { (it as FamilyMemberEntity).nick })
        assertEquals(android.view.View.VISIBLE, members.binding!!.tvInvite.visibility)
        for (v in listOf(members.binding!!.ivBack, members.binding!!.tvInvite)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(members.binding!!.root))
        // The remove entry opens the page that removes members.
        fingerTap(members.binding!!.tvInvite)
        assertTrue(runUntil { activity.findFragment(FamilyKickMemberListFragment::class.java)?.binding != null })
    }

    /** 20 members fill a page: a swipe up past its end asks page 2 and adds it. */
    @Test
    fun aSwipeUpPastTheEndAsksTheNextPage() {
        backEnd.answer("/family/member/list", ok(List(20) { """{"uid":${100 + it},"nick":"M$it","memberType":3}""" }.joinToString(",", "[", "]")))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 3)
        settings.binding!!.secondPanel.performClick()
        fun page() = activity.findFragment(FamilyMemberListFragment::class.java)
        assertTrue(runUntil { page()?.adapter?.items?.size == 20 && page()!!.binding!!.refreshLayout.state == RefreshState.None })
        val asked = backEnd.requestsTo("/family/member/list").size

        swipeUp(activity.window.decorView, page()!!.binding!!.rvMember, steps = 100)

        assertTrue(runUntil { backEnd.requestsTo("/family/member/list").size == asked + 1 })
        assertEquals(2, dataOf(backEnd.requestsTo("/family/member/list").last())["pageNo"].asInt)
        assertTrue(runUntil { page()!!.adapter.items.size == 40 })
    }

    /** The family pages' lists, each as the user reaches it, are as wide as their pages: members, removing members, sharing, the family list. */
    @Test
    fun theFamilyPagesListsAreAsWideAsTheirPages() {
        backEnd.answer("/family/member/list", ok("""[{"uid":9,"nick":"Owner Ann","memberType":1},{"uid":31,"nick":"Bo","memberType":3}]"""))
        backEnd.answer("/family/checkFamilyProhibit", ok("{}"))
        backEnd.answer("/fans/listFriend", ok("""[{"uid":6101,"nick":"Rana"}]"""))
        backEnd.answer("/family/list", ok("""[{"familyId":78,"familyTitle":"Larks","memberNum":3}]"""))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fun <T : Fragment> shown(type: Class<T>, list: (T) -> View): T {
            assertTrue(type.simpleName, runUntil {
                activity.topPage().let { type.isInstance(it) && it!!.view!!.width > 0 && list(type.cast(it)).width == it.view!!.width }
            })
            return type.cast(activity.topPage())
        }
        fun detail(): FamilyDetailFragment {
            LiveEventBus.get(EventOpenFamilyDetail::class.java).post(EventOpenFamilyDetail(9))
            assertTrue(runUntil { (activity.topPage() as? FamilyDetailFragment)?.familyEntity != null })
            return activity.topPage() as FamilyDetailFragment
        }

        settings.binding!!.secondPanel.performClick()
        shown(FamilyMemberListFragment::class.java) { it.binding!!.rvMember }.binding!!.tvInvite.performClick()
        shown(FamilyKickMemberListFragment::class.java) { it.binding!!.recyclerView }
        detail().binding!!.shareView.performClick()
        shown(FamilyShareFragment::class.java) { it.binding!!.userList }
        detail().binding!!.levelIcon.performClick()
        assertTrue(runUntil { activity.topPage() is FamilyTaskFragment })
        (activity.topPage() as FamilyTaskFragment).binding!!.ivJoin.performClick()
        shown(FamilyListFragment::class.java) { it.binding!!.recyclerView }
    }
}
