package app.dialog2

import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.room.event.VoiceRoomFragment
import app.room.setting.RoomSettingDialog
import app.room.ui2.RoomSettingPageHolder
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.business.room.room_setting.entity.MusicManagerEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room owner's settings grid, music entry: the music manager offers who may play music, "all" chosen; a pick closes it. */
@RunWith(RobolectricTestRunner::class)
class MusicManagerDialogTest {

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

    @Test
    fun theMusicEntryOffersWhoMayPlayMusicAndAPickCloses() {
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 1001, roleType = 1))
        val grid = openSettings(activity, room)
        val index = (grid.adapter as app.adapter.BaseBindingAdapter).items.indexOfFirst { (it as RoomSettingEntity).type == 80 }
        assertTrue("the owner's grid has the music entry", index >= 0)
        grid.scrollToPosition(index)
        assertTrue(runUntil { grid.findViewHolderForAdapterPosition(index) != null })

        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idleMain()
        val dialog = find(activity.window.decorView, MusicManagerDialog::class.java)
        assertNotNull("the music entry opens the music manager", dialog)
        val options = dialog!!.musicAdapter.items.map { it as MusicManagerEntity }
        assertEquals(listOf(1, 2, MusicManagerEntity.OPT_ALL), options.map { it.optId })
        assertEquals(listOf(false, false, true), options.map { it.isSelect })

        val list = dialog.mViewBinding!!.rvMusic
        // Each option and Close take a finger at their middle; no words cross.
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(2) != null })
        for (i in 0..2) assertEquals("ok", reach(list.findViewHolderForAdapterPosition(i)!!.itemView))
        assertEquals("ok", reach(dialog.mViewBinding!!.tvClose))
        assertEquals(listOf<String>(), overlaps(dialog.mViewBinding!!.root))
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("a pick closes it", dialog.isShow)
    }
}
