package dialog.mic

import androidx.recyclerview.widget.RecyclerView
import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import app.room.control.RoomOptionCheckCallback
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seat.ui.SeatUIEntity

/** The mic control popup lists the room's seats, one row per seat, and a seat change redraws that seat's row. */
@RunWith(RobolectricTestRunner::class)
class MicControlDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.members.clear()
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    private fun seat(position: Int, uid: Int, name: String?, sizeType: Int) = SeatUIEntity().apply {
        this.position = position
        this.uid = uid
        this.name = name
        this.micSizeType = sizeType
    }

    @Test
    fun theSeatsAreListedAndASeatChangeRedrawsItsRow() {
        backEnd.start()
        val activity = launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"roleType":3}""", RoomInfoEntity::class.java)
        RoomStateManager.members.clear()
        RoomStateManager.members.addAll(listOf(seat(0, 21, "Huda", 2), seat(1, 0, null, 1), seat(2, 22, "Ali", 0)))

        // As the room's control menu opens it (RoomActionHandler kind 30).
        val dialog = MicControlDialog(activity)
        dialog.clickListener = RoomOptionCheckCallback()
        PopupHelper.showPopupDefault(activity, dialog, 12)

        assertTrue(awaitMain { dialog.mViewBinding?.recyclerView?.findViewHolderForAdapterPosition(2) != null })
        val list: RecyclerView = dialog.mViewBinding!!.recyclerView
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Huda", list.findViewHolderForAdapterPosition(0)!!.itemView.contentDescription)
        assertEquals("Ali", list.findViewHolderForAdapterPosition(2)!!.itemView.contentDescription)

        // A user takes the empty seat 1 (RoomEventObserver hands the seat to the open popup).
        dialog.updateSeatItem(seat(1, 23, "Sara", 1))

        assertTrue(awaitMain { list.findViewHolderForAdapterPosition(1)?.itemView?.contentDescription == "Sara" })
        assertEquals("Huda", list.findViewHolderForAdapterPosition(0)!!.itemView.contentDescription)
    }
}
