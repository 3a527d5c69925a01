package dialog.mic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.socket.SocketEventHandler
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import com.nw.nawa.voice.support.RoomPages
import com.nw.nawa.voice.support.fingerDrag
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A manager opens the mic applications: the first page of the room's applications is asked for and each applicant is listed. */
@RunWith(RobolectricTestRunner::class)
class ApplyUpMicListDialogTest {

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
    fun theRoomsApplicationsAreAskedForAndListed() {
        backEnd.answer("/room/stream/mic/applyList", ok("""{"totalApplyNum":2,"list":[
            {"applyUid":11,"nick":"Layla","appNoStr":"100011","gender":2,"applyNo":1},
            {"applyUid":12,"nick":"Omar","appNoStr":"100012","gender":1,"applyNo":2}]}"""))
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":1}""", RoomInfoEntity::class.java)

        val dialog = ApplyUpMicListDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)

        assertTrue(awaitMain { dialog.applyListAdapter.items.size == 2 })
        val data = FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/mic/applyList").first())
        assertEquals(777, data.get("roomUid").asInt)
        assertEquals(1, data.get("pageNo").asInt)
        assertEquals(20, data.get("pageSize").asInt)
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1) != null })
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("Layla"))
        assertTrue(texts(list.findViewHolderForAdapterPosition(1)!!.itemView).contains("Omar"))
        // The header's close and each row's answers take the finger; the texts stand apart.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("ok", "ok", "ok"), listOf(dialog.mViewBinding!!.closeButton, first.findViewById<View>(R.id.tv_apply)!!, first.findViewById<View>(R.id.tv_refuse)!!).map { reach(it) })
        assertEquals(emptyList<String>(), overlaps(dialog.mViewBinding!!.root))
        fingerTap(dialog.mViewBinding!!.closeButton)
        assertTrue(awaitMain { !dialog.isShow() })
    }

    /**
     * A manager in a room whose seats are taken by application (takeMic 3): the room's apply button opens the applications;
     * nine of them leave the panel at its cap (70% of the screen), and a finger scrolls the list to the last, whose Accept
     * then takes the finger.
     */
    @Test
    fun aManagersApplyButtonInTheRoomOpensTheApplications() {
        val nine = (1..9).joinToString(",") { """{"applyUid":${10 + it},"nick":"Applicant $it","appNoStr":"1000${10 + it}","gender":2,"applyNo":$it}""" }
        backEnd.answer("/room/stream/mic/applyList", ok("""{"totalApplyNum":9,"list":[$nine]}"""))
        rooms.start()
        // No swipe guide over the room (the first entry's).
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, RoomPages.room(777, 1, extra = """"takeMic":3,"totalApplyNum":1,"""))
        assertTrue(awaitMain { room.requireView().findViewById<View>(R.id.apply_button_2)?.isShown == true })
        val apply = room.requireView().findViewById<View>(R.id.apply_button_2)!!
        assertEquals("ok", reach(apply))
        assertEquals(emptyList<String>(), overlaps(room.requireView()))

        fingerTap(apply)

        val decor = activity.window.decorView
        assertTrue(awaitMain { RoomPages.find(decor, ApplyUpMicListDialog::class.java)?.applyListAdapter?.items?.size == 9 })
        assertEquals(777, FakeBackEnd.dataOf(backEnd.requestsTo("/room/stream/mic/applyList").first()).get("roomUid").asInt)
        val dialog = RoomPages.find(decor, ApplyUpMicListDialog::class.java)!!
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(awaitMain { list.childCount > 0 })
        assertTrue("panel ${dialog.popupContentView.height} px, cap ${dialog.maxHeight} px", dialog.popupContentView.height <= dialog.maxHeight)
        // The first load's refresh header is drawn back first (while it is out, a drag pulls it, not the list).
        assertTrue(runUntil { dialog.mViewBinding!!.refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        repeat(4) { if (list.canScrollVertically(1)) fingerDrag(list, -list.height / 2f) }
        val last = list.findViewHolderForAdapterPosition(8)!!.itemView
        assertEquals("ok", reach(last.findViewById<View>(R.id.tv_apply)!!))
    }

    @Test
    fun afterAFailedLoadAMicModeChangeReloadsTheApplications() {
        // The server fails the first page, then lists the applicants.
        val asked = AtomicInteger(0)
        backEnd.answer("/room/stream/mic/applyList") {
            if (asked.incrementAndGet() == 1) """{"code":500,"msg":"busy","data":null}"""
            else ok("""{"totalApplyNum":1,"list":[{"applyUid":13,"nick":"Sara","appNoStr":"100013","gender":2,"applyNo":1}]}""")
        }
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":1,"takeMic":1}""", RoomInfoEntity::class.java)

        val dialog = ApplyUpMicListDialog(activity)
        PopupHelper.showPopupDefault(activity, dialog, 12)
        assertTrue(awaitMain { backEnd.requestsTo("/room/stream/mic/applyList").isNotEmpty() })
        // The failed first page ends the refresh and leaves the list empty (its empty view shows).
        assertTrue(awaitMain { !dialog.mViewBinding!!.refreshLayout.isRefreshing })
        assertTrue(dialog.applyListAdapter.displayEmptyView())
        val before = backEnd.requestsTo("/room/stream/mic/applyList").size

        // The room socket's room-change event: the owner switched the mic mode, so the applications are asked for again.
        SocketEventHandler(8).call("""{"takeMic":2}""")

        assertTrue(awaitMain { dialog.applyListAdapter.items.size == 1 })
        assertEquals(2, RoomStateManager.roomInfo!!.takeMic)
        val again = backEnd.requestsTo("/room/stream/mic/applyList").drop(before)
        assertTrue(again.isNotEmpty())
        assertEquals(1, FakeBackEnd.dataOf(again.last()).get("pageNo").asInt)
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(0) != null })
        assertTrue(texts(list.findViewHolderForAdapterPosition(0)!!.itemView).contains("Sara"))
    }

    /** A manager opens the applications while none wait: a finger on the empty list's retry asks for the first page again. */
    @Test
    fun theEmptyListsRetryAsksForTheFirstPageAgain() {
        val asked = AtomicInteger(0)
        backEnd.answer("/room/stream/mic/applyList") {
            if (asked.incrementAndGet() == 1) ok("""{"totalApplyNum":0,"list":[]}""")
            else ok("""{"totalApplyNum":1,"list":[{"applyUid":13,"nick":"Sara","appNoStr":"100013","gender":2,"applyNo":1}]}""")
        }
        rooms.start()
        prefs.PreferenceStore.store().edit().putBoolean("IS_FIRST_ENTER_ROOM", false).commit()
        val activity = rooms.signedIn()
        val room = rooms.enter(activity, RoomPages.room(777, 1, extra = """"takeMic":3,"totalApplyNum":1,"""))
        assertTrue(awaitMain { room.requireView().findViewById<View>(R.id.apply_button_2)?.isShown == true })
        fingerTap(room.requireView().findViewById<View>(R.id.apply_button_2)!!)

        val decor = activity.window.decorView
        assertTrue(awaitMain { RoomPages.find(decor, ApplyUpMicListDialog::class.java)?.mViewBinding?.recyclerView?.findViewById<View>(R.id.accept_button)?.isShown == true })
        val dialog = RoomPages.find(decor, ApplyUpMicListDialog::class.java)!!
        assertTrue(runUntil { dialog.mViewBinding!!.refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        val retry = dialog.mViewBinding!!.recyclerView.findViewById<View>(R.id.accept_button)!!
        assertEquals("ok", reach(retry))

        fingerTap(retry)

        assertTrue(awaitMain { dialog.applyListAdapter.items.size == 1 })
        val sent = backEnd.requestsTo("/room/stream/mic/applyList")
        assertEquals(2, sent.size)
        assertEquals(1, FakeBackEnd.dataOf(sent.last()).get("pageNo").asInt)
    }
}
