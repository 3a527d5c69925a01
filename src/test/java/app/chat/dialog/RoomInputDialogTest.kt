package app.chat.dialog

import android.view.inputmethod.EditorInfo
import app.event.dispatch.PopupHelper
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.formOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The room's text input: shown, it asks whether the user may send; with the bullet screen on, Send pays for a bullet and clears the field. */
@RunWith(RobolectricTestRunner::class)
class RoomInputDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() = backEnd.shutdown()

    /** The input as the voice room shows it (VoiceRoomFragment.showInputDialog). */
    private fun showInput(): RoomInputDialog {
        val activity = launchMain()
        backEnd.start()
        val dialog = RoomInputDialog(activity)
        PopupHelper.showPopup(activity, dialog, false, false)
        idleMain()
        return dialog
    }

    @Test
    fun withTheBulletScreenOnSendPaysForTheBulletAndClearsTheField() {
        backEnd.answer("/room/stream/checkSendMsg", ok("{}"))
        backEnd.answer("/room/stream/sendBulletScreen", ok("""{"diamondNum":"0","goldNum":95,"redbeanNum":"0","uid":1}"""))
        val dialog = showInput()
        assertTrue(runUntil { backEnd.requestsTo("/room/stream/checkSendMsg").isNotEmpty() })
        val b = dialog.mViewBinding!!

        b.ivBulletScreen.performClick()
        assertTrue(b.ivBulletScreen.isSelected)
        b.etInput.setText(" hello room ")
        assertEquals("hello room", dialog.inputText)
        b.etInput.onEditorAction(EditorInfo.IME_ACTION_SEND)

        assertTrue(runUntil { backEnd.requestsTo("/room/stream/sendBulletScreen").isNotEmpty() })
        assertTrue(formOf(backEnd.requestsTo("/room/stream/sendBulletScreen").single()).contains("roomUid"))
        assertTrue(runUntil { b.etInput.text.toString().isEmpty() })
    }

    /** The send check's refusal (dispatch.LambdaDispatcher kind 21): the picture button shows its reason and opens no album. */
    @Test
    fun aRefusedSendCheckMakesThePictureButtonShowTheReason() {
        backEnd.answer("/room/stream/checkSendMsg") { """{"code":3001,"msg":"you are muted here","data":null}""" }
        val dialog = showInput()
        assertTrue(runUntil { dialog.pendingText == "you are muted here" })
        assertFalse(dialog.isSending)

        dialog.mViewBinding!!.ivActionSecond.performClick()

        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "you are muted here" })
        assertTrue(dialog.isShow())
    }
}
