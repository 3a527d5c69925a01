package app.roomlock

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.room.setting.RoomSettingDialog
import app.room.ui2.RoomSettingPageHolder
import binding.RoomLockOrUnlockBinding
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The lock entry of the owner's room settings: the lock dialog takes a 4 to 6 character password and locks the
 * room with it (/room/stream/updateRoomPwd); a shorter one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class RoomLockOrUnlockDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    /** The owner's room, its settings, then the lock entry (type 70) of the settings grid: the lock dialog. */
    private fun openLockDialog(): Pair<MainActivity, RoomLockOrUnlockDialog> {
        val activity = rooms.signedIn()
        val room: VoiceRoomFragment = rooms.enter(activity, room(owner = 1001, roleType = 1))
        (room.binding!!.drawer.fourthView as ImageView).performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomSettingDialog::class.java)?.mViewBinding != null })
        val pages = find(decor, RoomSettingDialog::class.java)!!.mViewBinding!!.viewPager22.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder?)?.binding?.recyclerView?.adapter != null })
        val grid = (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder).binding.recyclerView
        val index = (grid.adapter as app.adapter.BaseBindingAdapter).items.indexOfFirst { (it as RoomSettingEntity).type == 70 }
        grid.scrollToPosition(index)
        assertTrue(runUntil { grid.findViewHolderForAdapterPosition(index) != null })
        // A tap comes well after any earlier one (the app ignores quick repeats).
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertTrue(awaitMain { find(decor, RoomLockOrUnlockDialog::class.java)?.isShowing == true })
        return activity to find(decor, RoomLockOrUnlockDialog::class.java)!!
    }

    @Test
    fun theOwnerLocksTheRoomWithAPassword() {
        backEnd.answer("/room/stream/updateRoomPwd", ok("{}"))
        val (_, dialog) = openLockDialog()
        val binding = dialog.mViewBinding as RoomLockOrUnlockBinding

        binding.etRoomPwd.setText("4321")
        binding.btnConfirm.performClick()

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/updateRoomPwd").isNotEmpty() })
        val request = backEnd.requestsTo("/room/stream/updateRoomPwd").single()
        assertEquals("POST", request.method)
        val data = dataOf(request)
        assertEquals(1001, data["roomUid"].asInt)
        assertEquals("4321", data["roomPwd"].asString)
        assertTrue(data["lockStatus"].asBoolean)
        assertTrue(awaitMain { RoomStateManager.roomInfo?.lockStatus == true })
    }

    @Test
    fun aPasswordShorterThanFourCharactersIsRefusedAndNothingIsSent() {
        val (activity, dialog) = openLockDialog()
        val binding = dialog.mViewBinding as RoomLockOrUnlockBinding

        binding.etRoomPwd.setText("432")
        binding.btnConfirm.performClick()

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.room_password_length_tip) })
        assertTrue(dialog.isShowing)
        assertEquals(0, backEnd.requestsTo("/room/stream/updateRoomPwd").size)
        assertFalse(RoomStateManager.roomInfo!!.lockStatus)
    }
}
