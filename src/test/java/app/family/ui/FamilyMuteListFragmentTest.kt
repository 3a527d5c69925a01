package app.family.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The family's muted members, opened from the owner's family settings: asked for by family and listed by name. */
@RunWith(RobolectricTestRunner::class)
class FamilyMuteListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theMutedMembersOfTheFamilyAreListed() {
        backEnd.answer("/family/member/muteUserList", ok("""{"memberNum":2,"memberNumLimit":50,"memberList":[{"uid":31,"nick":"Bo","memberType":3},{"uid":32,"nick":"Cy","memberType":3}]}"""))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fingerTap(settings.binding!!.sixthRow)

        assertTrue(runUntil { activity.findFragment(FamilyMuteListFragment::class.java)?.adapter?.items?.size == 2 })
        val muted = activity.findFragment(FamilyMuteListFragment::class.java)!!
        assertEquals(77, dataOf(backEnd.requestsTo("/family/member/muteUserList").single())["familyId"].asInt)
        assertEquals(listOf("Bo", "Cy"), muted.adapter.items.map { (it as FamilyMemberEntity).nick })
        assertEquals("ok", reach(muted.binding!!.ivBack))
        assertEquals(listOf<String>(), overlaps(muted.binding!!.root))
    }

    /** A finger on a muted member's button asks to confirm lifting the mute; confirming lifts it and the member leaves the list. */
    @Test
    fun aMutedMembersButtonAsksToLiftTheMute() {
        backEnd.answer("/family/member/muteUserList", ok("""{"memberNum":1,"memberNumLimit":50,"memberList":[{"uid":31,"nick":"Bo","memberType":3}]}"""))
        backEnd.answer("/family/member/muteType/update", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fingerTap(settings.binding!!.sixthRow)
        assertTrue(runUntil { activity.findFragment(FamilyMuteListFragment::class.java)?.binding?.rvMute?.findViewById<View>(R.id.iv_delete) != null })
        val button = activity.findFragment(FamilyMuteListFragment::class.java)!!.binding!!.rvMute.findViewById<View>(R.id.iv_delete)!!
        assertEquals("ok", reach(button))

        fingerTap(button)

        assertTrue(runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals("Unmute", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        fingerTap((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        assertTrue(runUntil { backEnd.requestsTo("/family/member/muteType/update").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/member/muteType/update").single())
        assertEquals(listOf(77, 31, 0), listOf(sent["familyId"].asInt, sent["targetUid"].asInt, sent["muteType"].asInt))
        assertTrue("the member leaves the list", runUntil { activity.findFragment(FamilyMuteListFragment::class.java)!!.adapter.items.isEmpty() })
    }
}
