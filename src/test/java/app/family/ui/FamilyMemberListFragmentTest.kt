package app.family.ui

import com.nw.nawa.voice.business.family.entity.FamilyMemberEntity
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openFamilySettings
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
        settings.binding!!.secondPanel.performClick()
        assertTrue(runUntil { activity.findFragment(FamilyMemberListFragment::class.java)?.adapter?.items?.size == 2 })
        val members = activity.findFragment(FamilyMemberListFragment::class.java)!!
        val sent = dataOf(backEnd.requestsTo("/family/member/list").last())
        assertEquals(77, sent["familyId"].asInt)
        assertEquals(1, sent["pageNo"].asInt)
        assertEquals(listOf("Owner Ann", "Bo"), members.adapter.items.map { (it as FamilyMemberEntity).nick })
        assertEquals(android.view.View.VISIBLE, members.binding!!.tvInvite.visibility)
    }
}
