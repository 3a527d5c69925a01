package app.room.online

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.dispatch.PopupHelper
import app.function.BinaryOperation
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.fingerDrag
import com.nw.nawa.voice.support.fingerTapLater
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room's online list: it asks for the room's online members, lists them with the count, and hands on the one picked. */
@RunWith(RobolectricTestRunner::class)
class OnlinePeopleDialogTest {

    private val backEnd = FakeBackEnd()
    private val rooms = RoomPages(backEnd)

    /** Clears the room (RoomStateManager.roomInfo) and stops the back end (and the room socket, where a test started it). */
    @After
    fun tearDown() = rooms.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theOnlineMembersAreListedAndThePickedOneHandedOn() {
        backEnd.answer("/room/stream/queryRoomOnlineMembers", ok("""{"roomUid":777,"onlineNum":2,"memberList":[
            {"uid":11,"appNoStr":"5511","nick":"Layla","roleType":3},{"uid":12,"appNoStr":"5512","nick":"Omar","roleType":4}]}"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":1}""", RoomInfoEntity::class.java)
        val picked = mutableListOf<Pair<Any?, Any?>>()

        // As the room's showOnlineList opens it to pick a member for a seat.
        val dialog = OnlinePeopleDialog(activity)
        dialog.pendingRequest = BinaryOperation { uid, role -> picked += uid to role; null }
        dialog.dismissOnClick = true
        PopupHelper.showPopupDefault(activity, dialog, 12)

        val list = dialog.mViewBinding!!.rvOnline
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1) != null })
        // The first load's refresh header is drawn back first (while it is out, it pushes the rows down).
        assertTrue(runUntil { dialog.mViewBinding!!.smartRefresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        val data = FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/queryRoomOnlineMembers").first())
        assertEquals(777, data.get("roomUid").asInt)
        assertEquals(1, data.get("pageNo").asInt)
        assertEquals(20, data.get("pageSize").asInt)
        assertEquals("Online: 2", dialog.mViewBinding!!.tvOnlineCount.text.toString())
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("Layla"))
        assertTrue(texts(list.findViewHolderForAdapterPosition(1)!!.itemView).contains("Omar"))
        // Each row shows its member's number from the answer.
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("ID:5511"))
        assertTrue(texts(list.findViewHolderForAdapterPosition(1)!!.itemView).contains("ID:5512"))
        // The nick and the ID line stand apart in each row.
        for (i in 0..1) assertEquals(emptyList<String>(), overlaps(list.findViewHolderForAdapterPosition(i)!!.itemView))
        val omar = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("ok", reach(omar))

        fingerTap(omar)

        assertTrue(awaitMain { picked.isNotEmpty() })
        assertEquals(12 to 4, picked.single())
        assertTrue(awaitMain { !dialog.isShowing })
    }

    /**
     * At the default window (320x470 dp) the room's online count, by finger, opens the list; with a page of twenty
     * members the panel stays inside the popup's cap (2/3 of the screen) and whole in the window, and a finger scrolls
     * the list to its last member.
     */
    @Test
    fun theRoomsOnlineCountOpensTheListWholeInsideItsCap() {
        val twenty = (1..20).joinToString(",") { """{"uid":${100 + it},"appNoStr":"55${100 + it}","nick":"Member $it","roleType":0}""" }
        backEnd.answer("/room/stream/queryRoomOnlineMembers", ok("""{"roomUid":777,"onlineNum":20,"memberList":[$twenty]}"""))
        rooms.start()
        // No swipe guide over the room (the first entry's).
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, RoomPages.room(777, 0))
        val online = room.infoPanel!!.binding.tvOnlineNum as View
        assertTrue(awaitMain { online.isShown })

        fingerTapLater(online)

        val decor = activity.window.decorView
        fun dialog() = RoomPages.find(decor, OnlinePeopleDialog::class.java)
        val list = { dialog()?.mViewBinding?.rvOnline }
        assertTrue(runUntil { (list()?.adapter?.itemCount ?: 0) >= 20 && list()!!.childCount > 0 && dialog()!!.popupContentView.translationY == 0f })
        val panel = dialog()!!.mViewBinding!!.root
        val at = IntArray(2).also { panel.getLocationInWindow(it) }
        assertTrue("panel ${panel.height} px at ${at[1]}, cap ${dialog()!!.maxHeight} px, window ${decor.height} px",
            panel.height <= dialog()!!.maxHeight && at[1] + panel.height <= decor.height)
        // The first load's refresh header is drawn back first (while it is out, a drag pulls it, not the list).
        assertTrue(runUntil { dialog()!!.mViewBinding!!.smartRefresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        repeat(8) { if (list()!!.canScrollVertically(1)) fingerDrag(list()!!, -list()!!.height / 2f) }
        assertEquals("ok", reach(list()!!.findViewHolderForAdapterPosition(19)!!.itemView))
    }
}
