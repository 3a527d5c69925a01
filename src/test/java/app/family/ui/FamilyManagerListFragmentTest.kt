package app.family.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.topPage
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

/** The family's managers, opened from the settings: they are asked for by the family's id and listed; the back arrow returns to the settings. */
@RunWith(RobolectricTestRunner::class)
class FamilyManagerListFragmentTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    @Test
    fun theManagersOfTheFamilyAreListed() {
        backEnd.answer("/family/member/managerList", ok("""{"memberNum":1,"memberNumLimit":5,"memberList":[{"uid":31,"nick":"Bo","memberType":2}]}"""))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fingerTap(settings.binding!!.firstRow)
        assertTrue(runUntil { activity.findFragment(FamilyManagerListFragment::class.java)?.adapter?.items?.size == 1 })
        val managers = activity.findFragment(FamilyManagerListFragment::class.java)!!
        assertEquals(77, dataOf(backEnd.requestsTo("/family/member/managerList").single())["familyId"].asInt)
        assertEquals("Bo", (managers.adapter.items.single() as FamilyMemberEntity).nick)
        assertEquals("ok", reach(managers.binding!!.ivBack))
        assertEquals(listOf<String>(), overlaps(managers.binding!!.root))
        fingerTapLater(managers.binding!!.ivBack)
        assertTrue("the back arrow returns to the settings", runUntil { activity.topPage() === settings })
    }

    /** A finger on a manager's button asks to confirm; confirming removes them as manager and they leave the list. */
    @Test
    fun aManagersButtonAsksToConfirmTheRemoval() {
        backEnd.answer("/family/member/managerList", ok("""{"memberNum":1,"memberNumLimit":5,"memberList":[{"uid":31,"nick":"Bo","memberType":2}]}"""))
        backEnd.answer("/family/removeManager", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        fingerTap(settings.binding!!.firstRow)
        assertTrue(runUntil { activity.findFragment(FamilyManagerListFragment::class.java)?.binding?.recyclerView?.findViewById<View>(R.id.iv_delete) != null })
        val managers = activity.findFragment(FamilyManagerListFragment::class.java)!!
        val button = managers.binding!!.recyclerView.findViewById<View>(R.id.iv_delete)!!
        assertEquals("ok", reach(button))
        fingerTap(button)

        assertTrue(runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        assertEquals("Remove as manager", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertTrue("nothing is sent before the confirm", backEnd.requestsTo("/family/removeManager").isEmpty())
        fingerTap((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        assertTrue(runUntil { backEnd.requestsTo("/family/removeManager").isNotEmpty() })
        val sent = dataOf(backEnd.requestsTo("/family/removeManager").single())
        assertEquals(listOf(77, 31), listOf(sent["familyId"].asInt, sent["targetUid"].asInt))
        assertTrue("the member leaves the list", runUntil { managers.adapter.items.isEmpty() })
    }
}
