package dialog.mic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.socket.SocketEventHandler
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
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

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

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
}
