package ui.room

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.GiftManager
import app.animation.QueuedDialogLauncher
import app.binding.RoomSendSelectBinding
import app.gift2.GiftVersionSaver
import app.objectbox.DbCallable
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.event.VoiceRoomFragment
import app.room.socket.AppState
import app.session.UserSession
import app.ui.base.BaseFragment
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.database.entity.GiftVersionDBEntity
import com.nw.nawa.voice.support.AppTestSupport.awaitMain
import com.nw.nawa.voice.support.AppTestSupport.launchMain
import com.nw.nawa.voice.support.AppTestSupport.runUntil
import com.nw.nawa.voice.support.FakeBackEnd
import com.nw.nawa.voice.support.FakeBackEnd.Companion.dataOf
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import db.DBManager
import fragments.FragmentFinder
import gift.board.GiftBoardDialog
import io.objectbox.BoxStore
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ThreadPoolExecutor
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.nw.nawa.voice.support.fingerTap
import com.nw.nawa.voice.support.overlaps
import com.nw.nawa.voice.support.reach

/**
 * The gift board's "send to" picker in a room: "everyone on the mics" picks each seated member as a receiver and
 * shows the member row; "everyone in the room" drops the seat picks and shows the room-wide tip instead.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSendSelectDialogTest {

    private val backEnd = FakeBackEnd()

    private val room = """{"uid":777,"roomId":5,"title":"Night Talk","appNoStr":"12345","agora":"ch777","themeId":1,
        |"nick":"Owner","sendGiftDay":0.0,"lockStatus":false,"takeMic":1,"roleType":0,"publicChatSwitch":1,"roomMicVOList":[
        |{"position":0,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":777,"nick":"Owner"}},
        |{"position":1,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":778,"nick":"Huda"}},
        |{"position":2,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":null}]}""".trimMargin()

    /** The room sockets the app opened (socket.io 4 over a WebSocket on the back end), closed at the end. */
    private val openSockets = CopyOnWriteArrayList<WebSocket>()

    /** Engine.IO 4 open, then the socket.io namespace's connect answer: the room socket is connected. */
    private inner class RoomSocketServer : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            openSockets += webSocket
            webSocket.send("""0{"sid":"e1","upgrades":[],"pingInterval":25000,"pingTimeout":20000,"maxPayload":1000000}""")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text.startsWith("40")) webSocket.send("""40{"sid":"s1"}""")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }
    }

    @After
    fun tearDown() {
        AppState.getInstance().release()
        openSockets.forEach { it.close(1000, null) }
        QueuedDialogLauncher.currentDialog?.dismiss()
        QueuedDialogLauncher.currentDialog = null
        RoomStateManager.roomInfo = null
        RoomStateManager.muted = false
        GiftManager.giftPanelCache.clear()
        backEnd.shutdown()
    }

    private fun storedVersions() = (DBManager.open().n(DbCallable(0, GiftVersionSaver.lazyInstance.value)) as List<*>)
        .associate { (it as GiftVersionDBEntity).giftType to it.giftVersion }

    private fun findPicker(root: View): RoomSendSelectDialog? {
        if (root is RoomSendSelectDialog) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findPicker(root.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps the board's "send to" button and waits for the picker. */
    private fun openPicker(board: GiftBoardDialog, root: View): RoomSendSelectDialog {
        // A tap comes well after any earlier one (the app ignores quick repeats).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val button = board.levelBinder!!.binding.flag as View
        assertEquals("ok", reach(button))
        fingerTap(button)
        assertTrue("the picker shows", awaitMain { findPicker(root)?.isShowing == true })
        val picker = findPicker(root)!!
        assertTrue(awaitMain { (picker.mViewBinding as RoomSendSelectBinding).thirdOption.isShown })
        val options = (picker.mViewBinding as RoomSendSelectBinding).let { listOf(it.firstOption, it.secondOption, it.thirdOption) }
        assertEquals(listOf("ok", "ok", "ok"), options.map { reach(it) })
        assertEquals(emptyList<String>(), overlaps(picker))
        return picker
    }

    /** A finger's tap at [option]'s middle, well after the tap that opened its picker. */
    private fun pick(option: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fingerTap(option)
    }

    @Test
    fun theSendToPickerPicksTheMicsOrTheWholeRoom() {
        backEnd.answer("/room/gift/panel") { request ->
            val type = dataOf(request).get("giftType").asInt
            ok("""{"giftPanelList":[{"giftId":${type}01,"giftType":$type,"giftName":"Rose$type","goldPrice":10,"userGiftPurseNum":0}],"giftVersion":"1","giftNumList":[1,10]}""")
        }
        backEnd.answer("/room/stream/get", ok(room))
        backEnd.answer("/room/gift/sendInfo", ok("""{"blockLuckyGift":false,"sendSelf":false}"""))
        GiftManager.giftPanelCache.clear()
        GiftVersionSaver.lazyInstance.value.refresh(null)
        GiftManager.sortMode = 0
        GiftManager.defaultGiftType = 0
        RoomStateManager.roomInfo = null
        VoiceRoomManager.enterRoomInProgress.set(false)
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.start()
        val http = backEnd.server.dispatcher
        backEnd.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.startsWith("/socket.io")) MockResponse().withWebSocketUpgrade(RoomSocketServer())
                else http.dispatch(request)
        }
        val activity = launchMain()
        // Signed in, the launcher connects the room socket (entering a room needs it).
        activity.startTimers()
        assertTrue("the room socket connects", awaitMain { AppState.getInstance().isConnected() })
        // The main page loads every gift type's list a moment after the start.
        val types = GiftManager.giftTypes.map { it.first }
        assertTrue("the start loads the gifts", runUntil {
            GiftManager.giftPanelCache.keys == types.toSet() &&
                storedVersions() == types.associate { it.toString() to "1" } &&
                (BoxStore.q as ThreadPoolExecutor).activeCount == 0
        })
        VoiceRoomManager.joinRoom(FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as BaseFragment, 777)
        val entered = runUntil { FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) is VoiceRoomFragment }
        assertTrue("the room page opens (room requests: ${backEnd.requestsTo("/room/stream/get").size}, " +
            "top: ${FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)})", entered)
        val roomPage = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0) as VoiceRoomFragment

        // The room's bottom bar: its gift button.
        (roomPage.binding!!.drawer.fifthView as View).performClick()
        assertTrue("the board shows", awaitMain { QueuedDialogLauncher.currentDialog?.isShow == true })
        val board = QueuedDialogLauncher.currentDialog!!
        assertTrue(awaitMain { board.levelBinder != null })
        val panel = board.levelBinder!!.binding
        val root = activity.window.decorView

        // "Everyone on the mics" (the second option): both seated members are picked, the member row shows.
        pick((openPicker(board, root).mViewBinding as RoomSendSelectBinding).secondOption)
        assertTrue(awaitMain { findPicker(root)?.isShowing != true })
        assertEquals(listOf(true, true), listOf(0, 1).map { RoomStateManager.findMemberByPosition(it)!!.isSelect })
        assertFalse(RoomStateManager.muted)
        assertEquals(View.VISIBLE, (panel.binding as RecyclerView).visibility)
        assertEquals(View.GONE, (panel.extra as View).visibility)

        // "Everyone in the room" (the first option): the seat picks go, the room-wide tip shows instead of the row.
        pick((openPicker(board, root).mViewBinding as RoomSendSelectBinding).firstOption)
        assertTrue(awaitMain { findPicker(root)?.isShowing != true })
        assertEquals(listOf(false, false), listOf(0, 1).map { RoomStateManager.findMemberByPosition(it)!!.isSelect })
        assertTrue(RoomStateManager.muted)
        assertEquals(View.GONE, (panel.binding as RecyclerView).visibility)
        assertEquals(View.VISIBLE, (panel.extra as View).visibility)
    }
}
