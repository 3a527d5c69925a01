package app.dalvotec

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.room.callback.RoomStateManager
import app.room.event.VoiceRoomFragment
import app.room.setting.RoomSettingDialog
import com.nw.nawa.voice.business.room.room_setting.entity.room_bg.DalvoTecHistoryEntity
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
 * The history of the room's own (uploaded) backgrounds, opened from the room background page's history button: it
 * asks for the first page of records and lists them.
 */
@RunWith(RobolectricTestRunner::class)
class DalvoTecHistoryFragmentTest {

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

    @Test
    fun theHistoryButtonListsTheRoomsBackgroundRecords() {
        backEnd.answer("/room/stream/settingConfig", ok("""{"hasHideShareEdit":false,"dalvoTecCoin":100,"dalvoTecDay":7,"ludoSwitch":false}"""))
        backEnd.answer("/room/bg/listByUid", ok("[]"))
        backEnd.answer("/room/bg/getPayBgRecord", ok("""[{"bgUrl":"https://cdn.voice.example/bg/a.png","createTime":1700000000000,
            |"updateTime":1700000000000,"expireTime":1800000000000,"status":1},
            |{"bgUrl":"https://cdn.voice.example/bg/b.png","createTime":1700000000000,"updateTime":1700000000000,
            |"expireTime":0,"status":0}]""".trimMargin()))
        RoomStateManager.roomSettingConfig = null
        rooms.start()
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit() // no swipe guide over the room
        val activity = rooms.signedIn()
        fun top() = rooms.top(activity)
        // The user's own room (user 1001 its owner, role 1), entered as the room list does.
        rooms.enter(activity, RoomPages.room(owner = 1001, roleType = 1))
        // The room's settings button, the background entry (type 20), then the background page's history button.
        ((top() as VoiceRoomFragment).binding!!.drawer.fourthView as View).performClick()
        val decor = activity.window.decorView
        assertTrue(runUntil { settingsGrid(decor)?.findViewHolderForAdapterPosition(2) != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settingsGrid(decor)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(awaitMain { top() is DalvoTecFragment })
        // Each page's list is as wide as the page.
        fun fills(page: androidx.fragment.app.Fragment, list: View) = runUntil { page.requireView().width.let { it > 0 && it == list.width } }
        assertTrue(fills(top()!!, (top() as DalvoTecFragment).binding!!.recyclerView))
        val before = backEnd.requestsTo("/room/bg/getPayBgRecord").size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("ok", reach((top() as DalvoTecFragment).binding!!.historyButton))
        fingerTap((top() as DalvoTecFragment).binding!!.historyButton)

        assertTrue("the history page opens", awaitMain { top() is DalvoTecHistoryFragment })
        val history = top() as DalvoTecHistoryFragment
        assertTrue("the records show", runUntil { history.adapter.items.size == 2 })
        assertEquals(listOf(1, 0), history.adapter.items.map { (it as DalvoTecHistoryEntity).status })
        // Each row shows its times; a record that has not expired shows "-" for its expiry.
        val rows = history.binding!!.rv
        assertTrue(fills(history, rows))
        assertTrue(awaitMain { rows.findViewHolderForAdapterPosition(1) != null })
        val second = (rows.findViewHolderForAdapterPosition(1) as app.ui.dalvotec.DalvoTecHistoryViewHolder).binding
        assertEquals("-", second.expireTimeText!!.text.toString())
        // The page's back takes a finger; the rows' labels, times and badges cross no words.
        assertEquals("ok", reach(history.binding!!.ivBack))
        assertEquals(listOf<String>(), overlaps(history.binding!!.root))
        val asked = backEnd.requestsTo("/room/bg/getPayBgRecord")
        assertEquals(before + 1, asked.size)
        assertEquals("POST", asked.last().method)
        assertEquals(1, dataOf(asked.last()).get("pageNo").asInt)
    }
}
