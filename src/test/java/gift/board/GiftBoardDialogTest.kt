package gift.board

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import app.gift2.GiftVersionSaver
import app.objectbox.DbCallable
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.R
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.idleMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.GiftFlows
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import db.DBManager
import io.objectbox.BoxStore
import com.nw.nawa.voice.support.fingerDrag
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.reach
import com.nw.nawa.voice.support.unreadWords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.ThreadPoolExecutor

/**
 * The gift board, opened by the room's gift button: it shows each gift type's gifts (loaded at the app's start) in its
 * tabs, the first tab's first gift picked; a tap picks another gift, and a tap on a seat's member in the board's
 * member row makes that member a receiver. A finger's drag down the board closes it; a shorter drag springs back.
 */
@RunWith(RobolectricTestRunner::class)
class GiftBoardDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    @After
    fun tearDown() {
        QueuedDialogLauncher.currentDialog?.dismiss()
        QueuedDialogLauncher.currentDialog = null
        GiftManager.giftPanelCache.clear()
        rooms.stop()
    }

    private fun storedVersions() = (DBManager.open().n(DbCallable(0, GiftVersionSaver.lazyInstance.value)) as List<*>)
        .associate { (it as GiftVersionDBEntity).giftType to it.giftVersion }

    @Test
    fun theRoomsGiftButtonShowsTheGiftsAndATapPicksAGiftAndASeatsMember() {
        backEnd.answer("/room/gift/panel") { request ->
            val type = dataOf(request).get("giftType").asInt
            ok(
                """{"giftPanelList":[""" +
                    """{"giftId":${type}01,"giftType":$type,"giftName":"Rose$type","goldPrice":10,"userGiftPurseNum":0},""" +
                    """{"giftId":${type}02,"giftType":$type,"giftName":"Car$type","goldPrice":99,"userGiftPurseNum":0}""" +
                    """],"giftVersion":"1","giftNumList":[1,10]}"""
            )
        }
        backEnd.answer("/room/gift/sendInfo", ok("""{"blockLuckyGift":false,"sendSelf":false}"""))
        // What the board reads: the gifts and their stored versions (earlier test classes leave theirs, and the app's
        // start would then replace the lists under an open board), the sort order, the room.
        GiftManager.giftPanelCache.clear()
        GiftVersionSaver.lazyInstance.value.refresh(null)
        GiftManager.sortMode = 0
        GiftManager.defaultGiftType = 0
        rooms.start()
        val activity = rooms.signedIn()
        // The main page loads every gift type's list a moment after the start, and stores each list's version.
        val types = GiftManager.giftTypes.map { it.first }
        val loaded = runUntil {
            GiftManager.giftPanelCache.keys == types.toSet() &&
                storedVersions() == types.associate { it.toString() to "1" } &&
                (BoxStore.q as ThreadPoolExecutor).activeCount == 0
        }
        assertTrue("the start loads the gifts: ${backEnd.requestsTo("/room/gift/panel").size} requests, cached " +
            "${GiftManager.giftPanelCache.keys}, stored ${storedVersions()}", loaded)
        // A room of user 777, who sits on its first seat.
        val roomPage = rooms.enter(activity, RoomPages.room(owner = 777, roleType = 0))
        val panelRequests = backEnd.requestsTo("/room/gift/panel").size

        // The room's bottom bar: its gift button.
        (roomPage.binding!!.drawer.fifthView as View).performClick()

        assertTrue("the board shows", awaitMain { QueuedDialogLauncher.currentDialog?.isShow == true })
        val dialog = QueuedDialogLauncher.currentDialog!!
        // Opened from the room, the board asks which gifts may go to whom in this room, and checks the first tab's
        // gifts again: the same version, so its list stays.
        assertTrue(awaitMain { backEnd.requestsTo("/room/gift/sendInfo").isNotEmpty() })
        assertEquals(777, dataOf(backEnd.requestsTo("/room/gift/sendInfo").single()).get("roomUid").asInt)
        val gifts = GiftManager.giftPanelCache[2]!!
        assertTrue(awaitMain { backEnd.requestsTo("/room/gift/panel").size == panelRequests + 1 })
        assertEquals(2, dataOf(backEnd.requestsTo("/room/gift/panel").last()).get("giftType").asInt)
        assertTrue(awaitMain { (BoxStore.q as ThreadPoolExecutor).activeCount == 0 })
        idleMain()
        assertSame("same version: no reload", gifts, GiftManager.giftPanelCache[2])
        // The first tab is type 2: its page lists its gifts, the first one picked.
        var list: RecyclerView? = null
        assertTrue("the first tab's gifts show", awaitMain {
            list = dialog.mViewBinding!!.root.findViewById(R.id.gift_list_recycler)
            list?.findViewHolderForAdapterPosition(1) != null
        })
        val shown = listOf("Rose2", "Car2").mapIndexed { i, name ->
            ArrayList<View>().also { list!!.findViewHolderForAdapterPosition(i)!!.itemView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.size
        }
        assertEquals(listOf(1, 1), shown)
        assertEquals(listOf(true, false), gifts.map { it.isSelect })
        assertEquals(201, GiftManager.defaultGift?.giftId)

        val car = list!!.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("ok", reach(car))
        fingerTap(car)

        assertEquals(listOf(false, true), gifts.map { it.isSelect })
        assertEquals(202, GiftManager.defaultGift?.giftId)

        // The member row lists the seated members other than the user: the owner on seat 0. A tap picks him.
        val members = dialog.levelBinder!!.data
        assertEquals(listOf(777), members.items.map { (it as seat.ui.SeatUIEntity).uid })
        val row = dialog.levelBinder!!.binding.binding as RecyclerView
        assertTrue(awaitMain { row.findViewHolderForAdapterPosition(0) != null })
        val owner = row.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("ok", reach(owner))
        fingerTap(owner)

        assertTrue(RoomStateManager.findMemberByPosition(0)!!.isSelect)
    }

    @Test
    fun aFingersDragDownClosesTheBoardAndAShortOneSpringsBack() {
        // The room's gift button, by finger; the board's show animation ends.
        val gifts = GiftFlows(rooms)
        val board = gifts.openBoard(byFinger = true)
        val button = gifts.giftButton
        val tabs = board.mViewBinding!!.footerBinding.tabLayout!!
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val panel = board.findViewById<View>(R.id.s_smartDrag)!!
        // The board's words read on its own backdrop in a room too.
        assertEquals(listOf<String>(), unreadWords(board.mViewBinding!!.root))

        // A drag of a sixth of the board's height springs back: the board stays, its tabs take a finger.
        fingerDrag(tabs, panel.height / 6f)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(board.isShow)
        assertEquals(0f, panel.translationY)
        val tab = tabs.getTabAt(1)!!
        fingerTapLater(tab.view)
        assertTrue(tab.isSelected)

        // A drag of half its height closes it, and the room's gift button takes a finger again.
        fingerDrag(tabs, panel.height / 2f)
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(board.isShow)
        assertNull(board.parent)
        assertEquals("ok", reach(button))
    }
}
