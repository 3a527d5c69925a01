package app.family.ui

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
        settings.binding!!.secondPanel.performClick()
        assertTrue(runUntil { activity.findFragment(FamilyMemberListFragment::class.java)?.adapter?.items?.size == 3 })
        activity.findFragment(FamilyMemberListFragment::class.java)!!.binding!!.tvInvite.performClick()

        assertTrue(runUntil { activity.findFragment(FamilyKickMemberListFragment::class.java)?.adapter?.items?.size == 2 })
        val kick = activity.findFragment(FamilyKickMemberListFragment::class.java)!!
        assertEquals(77, dataOf(backEnd.requestsTo("/family/member/list").last())["familyId"].asInt)
        assertEquals(listOf("Bo", "Cy"), kick.adapter.items.map { (it as FamilyMemberEntity).nick })
        assertTrue(!kick.binding!!.tvKick.isClickable)

        val list = kick.binding!!.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleMain()
        assertEquals("Remove members (1)", kick.binding!!.tvKick.text.toString())

        kick.binding!!.tvKick.performClick()
        assertTrue(runUntil { backEnd.requestsTo("/family/kickOutFamily").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/kickOutFamily").single())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals("31", sent["memberIds"].asString)
        assertTrue(runUntil { activity.findFragment(FamilyKickMemberListFragment::class.java) == null })
    }
}
