package app.room.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import app.gift2.GiftVersionSaver
import app.objectbox.DbCallable
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import db.DBManager
import io.objectbox.BoxStore
import java.util.concurrent.ThreadPoolExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seat.ui.SeatUIEntity

/**
 * The receivers row of the room's gift board (SelectionPanel): it lists the seated users other than the sender,
 * a tap picks or unpicks one, and once every one is picked the row's button says so.
 */
@RunWith(RobolectricTestRunner::class)
class SelectionPanelTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @Before
    fun setUp() {
        GiftManager.giftPanelCache.clear()
        GiftVersionSaver.lazyInstance.value.refresh(null)
        GiftManager.sortMode = 0
        GiftManager.defaultGiftType = 0
        rooms.start()
    }

    private fun storedVersions() = (DBManager.open().n(DbCallable(0, GiftVersionSaver.lazyInstance.value)) as List<*>)
        .associate { (it as GiftVersionDBEntity).giftType to it.giftVersion }

    @After
    fun tearDown() {
        QueuedDialogLauncher.currentDialog?.dismiss()
        QueuedDialogLauncher.currentDialog = null
        RoomStateManager.muted = false
        GiftManager.giftPanelCache.clear()
        rooms.stop()
    }

    @Test
    fun theGiftBoardListsTheSeatedUsersAndPicksTheTappedOnes() {
        backEnd.answer("/room/gift/panel") { request ->
            val type = dataOf(request).get("giftType").asInt
            ok("""{"giftPanelList":[{"giftId":${type}01,"giftType":$type,"giftName":"Rose$type","goldPrice":10,"userGiftPurseNum":0}],"giftVersion":"1","giftNumList":[1,10]}""")
        }
        backEnd.answer("/room/gift/sendInfo", ok("""{"blockLuckyGift":false,"sendSelf":false}"""))
        val activity = rooms.signedIn()
        // The main page loads every gift type's list a moment after the start.
        val types = GiftManager.giftTypes.map { it.first }
        assertTrue("the start loads the gifts", runUntil {
            GiftManager.giftPanelCache.keys == types.toSet() &&
                storedVersions() == types.associate { it.toString() to "1" } &&
                (BoxStore.q as ThreadPoolExecutor).activeCount == 0
        })
        val room = rooms.enter(activity, """{"uid":777,"roomId":5,"title":"Night Talk","appNoStr":"12345","agora":"ch777","themeId":1,
            |"nick":"Owner","lockStatus":false,"takeMic":1,"roleType":0,"publicChatSwitch":1,"roomMicVOList":[
            |{"position":0,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":777,"nick":"Owner"}},
            |{"position":1,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":1001,"nick":"Me"}},
            |{"position":2,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":778,"nick":"Huda"}}]}""".trimMargin())

        // The room's bottom bar: its gift button.
        (room.binding!!.drawer.fifthView as View).performClick()
        assertTrue(awaitMain { QueuedDialogLauncher.currentDialog?.levelBinder != null })
        val panel = QueuedDialogLauncher.currentDialog!!.levelBinder!!
        val row = panel.binding.binding as RecyclerView
        assertTrue(runUntil { panel.data.items.size == 2 })
        assertEquals(listOf(777, 778), panel.data.items.map { (it as SeatUIEntity).uid })
        assertTrue(runUntil { row.findViewHolderForAdapterPosition(0) != null })

        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(awaitMain { (panel.data.items[0] as SeatUIEntity).isSelect })
        assertEquals(View.GONE, (panel.binding.holder as View).visibility)

        row.scrollToPosition(1)
        assertTrue(runUntil { row.findViewHolderForAdapterPosition(1) != null })
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(awaitMain { (panel.binding.holder as View).visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.all), (panel.binding.header as TextView).text.toString())
        assertEquals(listOf(true, true), panel.data.items.map { (it as SeatUIEntity).isSelect })
    }
}
