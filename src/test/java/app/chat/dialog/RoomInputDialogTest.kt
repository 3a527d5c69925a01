package app.chat.dialog

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.event.dispatch.PopupHelper
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.formOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's text input: shown, it asks whether the user may send; with the bullet screen on, Send pays for a bullet
 * and clears the field; in the room, a sent line comes back over the room socket and shows in the room chat.
 */
@RunWith(RobolectricTestRunner::class)
class RoomInputDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @After
    fun stop() = rooms.stop()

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

        // The row's buttons (send as a bullet, the bullet switch, the picture, send) each take the finger.
        assertEquals(listOf("ok", "ok", "ok", "ok"), listOf(b.ivActionFirst, b.ivBulletScreen, b.ivActionSecond, b.ivSend).map { reach(it) })
        fingerTap(b.ivBulletScreen)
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

        fingerTap(dialog.mViewBinding!!.ivActionSecond)

        assertTrue(runUntil { ShadowToast.getTextOfLatestToast() == "you are muted here" })
        assertTrue(dialog.isShow())
    }

    /** Whether a shown text under [root], the input field left out, holds [text]. */
    private fun shows(root: View, text: String): Boolean =
        if (root is ViewGroup) (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else root is TextView && root !is EditText && root.isShown && root.text.contains(text)

    /** Each line typed in the room goes out as a room broadcast and shows once in the room chat when the server hands it back. */
    @Test
    fun linesTypedInTheRoomShowOnceEachInTheRoomChat() {
        backEnd.answer("/room/stream/checkSendMsg", ok("{}"))
        rooms.start()
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, RoomPages.room(777, 0))
        (room.binding!!.drawer.firstView as ImageView).performClick()
        assertTrue(runUntil { room.inputDialog?.mViewBinding != null })
        val dialog = room.inputDialog!!
        // The emoji button (ClickDispatcher kind 14), once the field has focus: the first tap opens the emoji list, the
        // next returns to the keyboard, the next opens it again; a finger on an emoji adds it to the text.
        val b = dialog.mViewBinding!!
        assertTrue(runUntil { b.etInput.hasFocus() })
        fingerTapLater(b.ivSend)
        assertTrue(runUntil { b.rvEmoji.isShown && b.rvEmoji.childCount > 0 })
        fingerTapLater(b.ivSend)
        assertTrue(b.etInput.hasFocus() && !b.rvEmoji.isShown)
        fingerTapLater(b.ivSend)
        assertTrue(runUntil { b.rvEmoji.isShown && b.rvEmoji.childCount > 0 })
        fingerTapLater(b.rvEmoji.getChildAt(1))
        assertEquals("\ud83d\ude03", b.etInput.text.toString())
        fun send(line: String) {
            dialog.mViewBinding!!.etInput.setText(line)
            dialog.mViewBinding!!.etInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        }
        fun lines(line: String) = RoomStateManager.chatHistory.count { it.receiveInputText?.inputText == line }

        send("")
        assertEquals("The message can't be empty", ShadowToast.getTextOfLatestToast())
        send("Hello room")
        assertTrue(runUntil { shows(activity.window.decorView, "Hello room") })
        // The input sends at most one line a second.
        assertTrue(runUntil { System.currentTimeMillis() - dialog.lastSendTime >= 1000 })
        send("Second line")
        assertTrue(runUntil { shows(activity.window.decorView, "Second line") })
        assertEquals(listOf(1, 1), listOf(lines("Hello room"), lines("Second line")))
        assertEquals(2, rooms.sent("sendRoomBroadcast").size)
    }
}
