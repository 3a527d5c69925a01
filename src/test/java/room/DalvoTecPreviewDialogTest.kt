package room

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalvotec.DalvoTecFragment
import app.room.adapter.RoomBackgroundViewHolder
import app.room.callback.RoomStateManager
import app.room.setting.RoomSettingDialog
import app.room.ui2.RoomSettingPageHolder
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.RoomPages.Companion.find
import com.nw.nawa.voice.support.RoomPages.Companion.room
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The background preview: on the room's background page, a background of the store (type 5) has a preview button
 * that shows its picture full screen over the room until tapped.
 */
@RunWith(RobolectricTestRunner::class)
class DalvoTecPreviewDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        RoomStateManager.roomSettingConfig = null
        rooms.start()
    }

    @After
    fun tearDown() {
        RoomStateManager.roomSettingConfig = null
        rooms.stop()
    }

    @Test
    fun aStoreBackgroundsPreviewShowsItsPictureUntilTapped() {
        backEnd.answer("/room/stream/settingConfig", ok("""{"hasHideShareEdit":false,"dalvoTecCoin":100,"dalvoTecDay":7,"ludoSwitch":false}"""))
        backEnd.answer("/room/bg/listByUid", ok("""[{"id":21,"name":"Garden","picUrl":"https://cdn.voice.example/bg/garden.png",
            |"type":5,"purseFlag":0,"days":7,"goldPrice":300}]""".trimMargin()))
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, room(owner = 1001, roleType = 1))
        // The room's settings, then their background entry (type 20).
        (room.binding!!.drawer.fourthView as View).performClick()
        val decor = activity.window.decorView
        assertTrue(awaitMain { find(decor, RoomSettingDialog::class.java)?.mViewBinding != null })
        val pages = find(decor, RoomSettingDialog::class.java)!!.mViewBinding!!.viewPager22.getChildAt(0) as RecyclerView
        assertTrue(runUntil { (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder?)?.binding?.recyclerView?.findViewHolderForAdapterPosition(2) != null })
        val grid = (pages.findViewHolderForAdapterPosition(0) as RoomSettingPageHolder).binding.recyclerView
        assertEquals(20, ((grid.adapter as app.adapter.BaseBindingAdapter).getItem(2) as RoomSettingEntity).type)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The add tile first, then the store background.
        assertTrue(runUntil { activity.findFragment(DalvoTecFragment::class.java)?.adapter?.items?.size == 2 })
        val list = activity.findFragment(DalvoTecFragment::class.java)!!.binding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1) != null })

        (list.findViewHolderForAdapterPosition(1) as RoomBackgroundViewHolder).binding.clickArea.performClick()

        assertTrue(awaitMain { find(decor, DalvoTecPreviewDialog::class.java)?.isShowing == true })
        val preview = find(decor, DalvoTecPreviewDialog::class.java)!!
        assertEquals("https://cdn.voice.example/bg/garden.png", preview.imagePath)
        assertEquals(null, preview.pagPath)
        preview.mViewBinding!!.root.performClick()
        assertTrue(runUntil { find(decor, DalvoTecPreviewDialog::class.java)?.isShowing != true })
    }
}
