package app.family.ui

import android.app.AlertDialog
import android.content.DialogInterface
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.openFamilySettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The family settings' leave button: a member is asked to confirm leaving and leaves, the owner is asked to
 * confirm dissolving and dissolves; the settings close once the server agrees, and stay with its reason if not.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyMenuClickListenerTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    private fun confirm(expectedMessage: String) {
        idleMain()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?
        assertNotNull(dialog)
        assertEquals(expectedMessage, org.robolectric.Shadows.shadowOf(dialog).message.toString())
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aMemberConfirmsLeavingAndTheSettingsClose() {
        backEnd.answer("/family/exitFamily", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 3)
        settings.binding!!.secondLabel.performClick()
        confirm("Leave family")

        assertTrue(runUntil { backEnd.requestsTo("/family/exitFamily").isNotEmpty() })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/exitFamily").single())["familyId"].asInt)
        assertTrue(backEnd.requestsTo("/family/removeFamily").isEmpty())
        assertTrue(runUntil { activity.findFragment(FamilySettingFragment::class.java) == null })
    }

    @Test
    fun theOwnerConfirmsDissolvingTheFamily() {
        backEnd.answer("/family/removeFamily", ok("{}"))
        val (activity, settings) = backEnd.openFamilySettings(memberType = 1)
        settings.binding!!.secondLabel.performClick()
        confirm("Dissolve family")

        assertTrue(runUntil { backEnd.requestsTo("/family/removeFamily").isNotEmpty() })
        assertEquals(77, dataOf(backEnd.requestsTo("/family/removeFamily").single())["familyId"].asInt)
        assertTrue(backEnd.requestsTo("/family/exitFamily").isEmpty())
        assertTrue(runUntil { activity.findFragment(FamilySettingFragment::class.java) == null })
    }

    @Test
    fun aRefusedLeaveShowsTheReasonAndKeepsTheSettings() {
        backEnd.answer("/family/exitFamily") { """{"code":500,"msg":"leave after the weekly task","data":null}""" }
        val (activity, settings) = backEnd.openFamilySettings(memberType = 3)
        settings.binding!!.secondLabel.performClick()
        confirm("Leave family")

        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "leave after the weekly task" })
        assertTrue(activity.findFragment(FamilySettingFragment::class.java) != null)
    }
}
