package dialog.mic

import app.event.dispatch.PopupHelper
import app.network.HttpManager
import app.room.callback.RoomStateManager
import com.google.gson.JsonParser
import com.nw.nawa.voice.business.room.entity.RoomInfoEntity
import com.nw.nawa.voice.business.room.room_setting.entity.MicModeEntity
import com.nw.nawa.voice.support.AppTestSupport
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

    private val server = MockWebServer()

    @After
    fun tearDown() {
        RoomStateManager.roomInfo = null
        server.shutdown()
    }

    @Test
    fun pickingAModeSendsItForTheRoomAndClosesTheDialog() {
        // Every request (the main screen's own and the dialog's) is answered with an empty 200.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                MockResponse().setBody("""{"code":200,"msg":"","data":null}""")
        }
        server.start()
        AppTestSupport.useServer(server)
        val activity = AppTestSupport.launchMain()
        RoomStateManager.roomInfo = HttpManager.gson.fromJson("""{"uid":777,"roomId":5,"takeMic":1}""", RoomInfoEntity::class.java)

        val dialog = TakeMicModeDialog(activity)
        PopupHelper.showPopupWithOptions(activity, dialog, false, false, false, 60)
        val list = dialog.mViewBinding!!.recyclerView
        assertTrue(AppTestSupport.awaitMain { list.findViewHolderForAdapterPosition(3) != null })
        assertEquals(listOf(false, true, false, false), (0..3).map { (dialog.modeAdapter.getItem(it) as MicModeEntity).isSelect })

        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        // The main screen's own start-up requests come first; the dialog's is the one to its path.
        var sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (sent.path != "/room/stream/updateTakeMic") sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertEquals("/room/stream/updateTakeMic", sent.path)
        val data = JsonParser.parseString(JsonParser.parseString(sent.body.readUtf8()).asJsonObject.get("data").asString).asJsonObject
        assertEquals(777, data.get("roomUid").asInt)
        assertEquals(3, data.get("takeMic").asInt)
        assertTrue(AppTestSupport.awaitMain { !dialog.isShowing })
        assertFalse(dialog.isShowing)
    }
}
