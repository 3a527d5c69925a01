package app.dialog2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogRemoveRoleConfirmBinding
import app.room.event.VoiceRoomFragment
import app.room.setting.RoomSettingDialog
import app.room.ui2.RoomSettingPageHolder
import app.room.ui3.RoomBlackListFragment
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.profile.entity.UserInfoEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The room owner's black list: a row's remove button asks to confirm; the confirmed user is taken off the list, unless the back end refuses. */
@RunWith(RobolectricTestRunner::class)
class RemoveRoleConfirmDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() = rooms.start()

    @After
    fun tearDown() = rooms.stop()

    /** The settings button of the room's bottom bar, then the grid of the first tab as the settings dialog shows it. */
    private fun openSettings(activity: MainActivity, room: VoiceRoomFragment): RecyclerView {
        (room.binding!!.drawer.fourthView as ImageView).performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomSettingDialog::class.java)?.mViewBinding != null })
        val pages = find(decor, RoomSettingDialog::class.java)!!.mViewBinding!!.viewPager22.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder?)?.binding?.recyclerView?.adapter != null })
        return (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder).binding.recyclerView
    }

    /** The owner's black list with Rami on it; taps Rami's remove button and confirms. */
    private fun confirmRemovingRami(): RoomBlackListFragment {
        backEnd.answer("/room/stream/listRoomMemberByRole", ok("""{"list":[{"uid":57,"nick":"Rami","appNoStr":"57"}],"curNum":1,"maxNum":50}"""))
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit() // no swipe guide over the room
        val activity = rooms.signedIn()
        val grid = openSettings(activity, rooms.enter(activity, room(owner = 1001, roleType = 1)))
        val index = (grid.adapter as app.adapter.BaseBindingAdapter).items.indexOfFirst { (it as RoomSettingEntity).type == 60 }
        grid.scrollToPosition(index)
        assertTrue(runUntil { grid.findViewHolderForAdapterPosition(index) != null })
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        fingerTap(grid.findViewHolderForAdapterPosition(index)!!.itemView)
        assertTrue(runUntil { activity.findFragment(RoomBlackListFragment::class.java)?.let { it.getAdapter().items.size == 1 } == true })
        val blocked = activity.findFragment(RoomBlackListFragment::class.java)!!
        val list = blocked.binding!!.rvData
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(0) != null })

        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete)!!)
        val dialog = find(activity.window.decorView, RemoveRoleConfirmDialog::class.java)
        assertNotNull("the remove button asks to confirm", dialog)
        val binding = dialog!!.mViewBinding as DialogRemoveRoleConfirmBinding
        assertEquals("Rami", binding.tvNick.text.toString())
        // Cancel and OK take a finger; the question, the nick and the ID cross no words.
        assertTrue(awaitMain { binding.tvCancel.width > 0 })
        assertEquals("ok", reach(binding.tvCancel))
        assertEquals("ok", reach(binding.tvConfirm))
        assertEquals(listOf<String>(), overlaps(binding.root))
        fingerTap(binding.tvConfirm)
        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/setRoomBlack").isNotEmpty() })
        return blocked
    }

    @Test
    fun theConfirmedUserIsTakenOffTheBlackList() {
        backEnd.answer("/room/stream/setRoomBlack", ok("{}"))
        val blocked = confirmRemovingRami()

        val sent = dataOf(backEnd.requestsTo("/room/stream/setRoomBlack").single())
        assertEquals(57, sent["targetUid"].asInt)
        assertFalse(sent["isSet"].asBoolean)
        assertTrue("the user leaves the list", awaitMain { blocked.getAdapter().items.isEmpty() })
    }

    @Test
    fun aRefusedRemovalKeepsTheUserAndSaysWhy() {
        backEnd.answer("/room/stream/setRoomBlack", """{"code":500,"msg":"Not allowed now","data":null}""")
        val blocked = confirmRemovingRami()

        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == "Not allowed now" })
        assertEquals(listOf(57), blocked.getAdapter().items.map { (it as UserInfoEntity).uid })
    }
}
