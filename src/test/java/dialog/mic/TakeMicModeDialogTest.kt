package dialog.mic

import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.room_setting.entity.MicModeEntity
import com.nw.nawa.voice.support.AppTestSupport
import com.nw.nawa.voice.support.FakeBackEnd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner picks how listeners take a seat: the choice goes to the back end and the dialog closes once it is taken. */
@RunWith(RobolectricTestRunner::class)
class TakeMicModeDialogTest {

    private val backEnd = FakeBackEnd()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        backEnd.shutdown()
    }

    @Test
    fun pickingAModeSendsItForTheRoomAndClosesTheDialog() {
        backEnd.start()
        val activity = AppTestSupport.launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"takeMic":1}""", RoomInfoEntity::class.java)

        val dialog = TakeMicModeDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(AppTestSupport.awaitMain { list.findViewHolderForAdapterPosition(3) != null })
        assertEquals(listOf(false, true, false, false), (0..3).map { (dialog.modeAdapter.getItem(it) as MicModeEntity).isSelect })

        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        assertTrue(AppTestSupport.awaitMain { backEnd.requestsTo("/room/stream/updateTakeMic").isNotEmpty() })
        val sent = backEnd.requestsTo("/room/stream/updateTakeMic").single()
        assertEquals("POST", sent.method)
        val data = FakeBackEnd.dataOf(sent)
        assertEquals(777, data.get("roomUid").asInt)
        assertEquals(3, data.get("takeMic").asInt)
        assertTrue(AppTestSupport.awaitMain { !dialog.isShowing })
        assertFalse(dialog.isShowing)
    }
}
