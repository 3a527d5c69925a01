package app.dalvotec

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.room.setting.RoomSettingDialog
import com.nw.nawa.voice.business.room.room_setting.entity.RoomBackgroundEntity
import com.nw.nawa.voice.business.room.room_setting.entity.setting.RoomSettingEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The room background page, opened by a room's owner from the room's settings panel: it lists the owner's
 * backgrounds, a tap picks one, and the apply button sets it as the room's background.
 */
@RunWith(RobolectricTestRunner::class)
class DalvoTecFragmentTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @After
    fun tearDown() {
        RoomStateManager.roomSettingConfig = null
        rooms.stop()
    }

    /** The settings page's grid of entries (its adapter holds RoomSettingEntity rows). */
    private fun settingsGrid(root: View): RecyclerView? {
        if (root is RecyclerView && (root.adapter as? app.adapter.BaseBindingAdapter)?.getItemOrNull(0) is RoomSettingEntity) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) settingsGrid(root.getChildAt(i))?.let { return it }
        return null
    }

    /** The owner's own room, its settings panel's background entry (type 20): the background page. */
    private fun openBackgrounds(): Pair<com.nw.nawa.voice.business.main.MainActivity, DalvoTecFragment> {
        backEnd.answer("/room/stream/settingConfig", ok("""{"hasHideShareEdit":false,"dalvoTecCoin":100,"dalvoTecDay":7,"ludoSwitch":false}"""))
        backEnd.answer("/room/bg/listByUid", ok("""[{"id":11,"name":"Sea","picUrl":"","type":0,"purseFlag":1},
            |{"id":12,"name":"Sky","picUrl":"https://cdn.voice.example/bg/sky.png","type":0,"purseFlag":1}]""".trimMargin()))
        RoomStateManager.roomSettingConfig = null
        rooms.start()
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit() // no swipe guide over the room
        val activity = rooms.signedIn()
        fun top() = rooms.top(activity)
        // The user's own room (user 1001 its owner, role 1), entered as the room list does.
        rooms.enter(activity, RoomPages.room(owner = 1001, roleType = 1))
        // The room's bottom bar: its settings button, then the settings page's background entry (type 20).
        ((top() as VoiceRoomFragment).binding!!.drawer.fourthView as View).performClick()
        val decor = activity.window.decorView
        assertTrue(runUntil { settingsGrid(decor)?.findViewHolderForAdapterPosition(2) != null })
        val grid = settingsGrid(decor)!!
        assertEquals(20, ((grid.adapter as app.adapter.BaseBindingAdapter).getItem(2) as RoomSettingEntity).type)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        assertTrue("the background page opens", awaitMain { top() is DalvoTecFragment })
        val page = top() as DalvoTecFragment
        // The add tile first, then the owner's backgrounds.
        assertTrue("the backgrounds show", runUntil { page.adapter.items.size == 3 })
        assertEquals(-1, (page.adapter.items[0] as RoomBackgroundEntity).type)
        assertEquals(listOf("Sea", "Sky"), page.adapter.items.drop(1).map { (it as RoomBackgroundEntity).name })
        return activity to page
    }

    @Test
    fun theOwnerPicksABackgroundAndAppliesItToTheRoom() {
        backEnd.answer("/room/stream/updateRoom", ok("{}"))
        val (activity, page) = openBackgrounds()
        fun top() = rooms.top(activity)
        val list = page.binding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(2) != null })

        // Back, history, each tile and Apply take a finger at their middle; the tiles' words cross no others.
        for (v in listOf(page.binding!!.closeButton, page.binding!!.historyButton, page.binding!!.coinText,
                list.findViewHolderForAdapterPosition(0)!!.itemView, list.findViewHolderForAdapterPosition(2)!!.itemView))
            assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(list))
        fingerTap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        assertTrue(runUntil { page.selectedBackground?.id == 12 })
        val before = backEnd.requestsTo("/room/stream/updateRoom").size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fingerTap(page.binding!!.coinText)

        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/updateRoom").size == before + 1 })
        val update = backEnd.requestsTo("/room/stream/updateRoom").last()
        assertEquals("POST", update.method)
        val data = dataOf(update)
        assertEquals(1001, data.get("roomUid").asInt)
        assertEquals(12, data.get("backPicId").asInt)
        assertTrue("the room shows the new background, and the page closes", awaitMain {
            RoomStateManager.roomInfo?.defBackpic == "https://cdn.voice.example/bg/sky.png" && top() !is DalvoTecFragment
        })
    }

    @Test
    fun theAddTileOpensTheAddPage() {
        val (activity, page) = openBackgrounds()
        val list = page.binding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(0) != null })

        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        assertTrue("the add page opens", awaitMain { rooms.top(activity) is DalvoTecAddFragment })
        // Its back, pick and submit buttons take a finger at their middle; its words cross no others.
        val add = (rooms.top(activity) as DalvoTecAddFragment)
        assertTrue(awaitMain { add.binding?.submitButton?.width ?: 0 > 0 })
        for (v in listOf(add.binding!!.backButton, add.binding!!.pickButton, add.binding!!.submitButton)) assertEquals("ok", reach(v))
        assertEquals(listOf<String>(), overlaps(add.binding!!.root))
    }
}
