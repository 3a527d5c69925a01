package app.family.ui

import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openFamilySettings
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Removing members, from the owner's member list: the owner is not offered, a tapped member is picked and
 * counted on the button, and the button asks the server to remove the picked members, then goes back.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyKickMemberListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun thePickedMemberIsRemovedFromTheFamily() {
        backEnd.answer("/family/member/list", ok("""[{"uid":9,"nick":"Owner Ann","memberType":1},{"uid":31,"nick":"Bo","memberType":3},{"uid":32,"nick":"Cy","memberType":3}]"""))
        backEnd.answer("/family/kickOutFamily", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fingerTap(settings.binding!!.secondPanel)
        assertTrue(runUntil { activity.findFragment(FamilyMemberListFragment::class.java)?.adapter?.items?.size == 3 })
        fingerTap(activity.findFragment(FamilyMemberListFragment::class.java)!!.binding!!.tvInvite)

        assertTrue(runUntil { activity.findFragment(FamilyKickMemberListFragment::class.java)?.adapter?.items?.size == 2 })
        val kick = activity.findFragment(FamilyKickMemberListFragment::class.java)!!
        assertEquals(77, dataOf(backEnd.requestsTo("/family/member/list").last())["familyId"].asInt)
        assertEquals(listOf("Bo", "Cy"), kick.adapter.items.map { (it as FamilyMemberEntity).nick })
        assertTrue(!kick.binding!!.tvKick.isClickable)

        val list = kick.binding!!.recyclerView
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        assertEquals("ok", reach(kick.binding!!.ivBack))
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Remove members (1)", kick.binding!!.tvKick.text.toString())

        assertEquals("ok", reach(kick.binding!!.tvKick))
        // (The list keeps its load-more footer below its own end, where the list clips it away.)
        assertEquals(listOf<String>(), overlaps(kick.binding!!.root).filterNot { it.contains("Pull up to load more") })
        fingerTap(kick.binding!!.tvKick)
        assertTrue(runUntil { backEnd.requestsTo("/family/kickOutFamily").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/kickOutFamily").single())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals("31", sent["memberIds"].asString)
        assertTrue(runUntil { activity.findFragment(FamilyKickMemberListFragment::class.java) == null })
    }
}
