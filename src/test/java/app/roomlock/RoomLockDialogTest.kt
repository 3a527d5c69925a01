package app.roomlock

import android.view.View
import android.view.ViewGroup
import app.main.MainFragment
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import binding.RoomLockBinding
import com.nw.nawa.voice.R
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The password dialog of a locked room: a password must be 4 to 6 characters before the room is asked again. */
@RunWith(RobolectricTestRunner::class)
class RoomLockDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun stop() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    private fun findLockDialog(root: View): RoomLockDialog? {
        if (root is RoomLockDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findLockDialog(root.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aPasswordOfTheWrongLengthIsRefusedAndTheRoomIsNotAskedAgain() {
        backEnd.answer("/room/stream/get", """{"code":100207,"msg":"locked","data":null}""")
        backEnd.start()
        RoomStateManager.roomInfo = null
        VoiceRoomManager.enterRoomInProgress.set(false)
        val activity = AppTestSupport.launchMain()
        val host = MainFragment()
        activity.showFragment(host)
        AppTestSupport.idleMain()
        VoiceRoomManager.joinRoom(host, 778)
        val decor = activity.window.decorView
        assertTrue(AppTestSupport.awaitMain { findLockDialog(decor)?.isShowing == true })
        val dialog = findLockDialog(decor)!!
        val binding = dialog.mViewBinding as RoomLockBinding

        binding.etRoomPwd.setText("123")
        binding.btnConfirm.performClick()
        AppTestSupport.idleMain()

        assertEquals(activity.getString(R.string.room_password_length_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(1, backEnd.requestsTo("/room/stream/get").size)
    }
}
