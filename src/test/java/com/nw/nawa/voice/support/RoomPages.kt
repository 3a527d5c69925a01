package com.nw.nawa.voice.support

import android.view.View
import android.view.ViewGroup
import app.room.callback.RoomStateManager
import app.room.callback.VoiceRoomManager
import app.room.event.VoiceRoomFragment
import app.room.socket.AppState
import app.session.UserSession
import app.ui.base.BaseFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nw.nawa.voice.business.login.bean.LoginEntity
import com.nw.nawa.voice.business.main.MainActivity
import com.nw.nawa.voice.support.FakeBackEnd.Companion.ok
import fragments.FragmentFinder
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue

/**
 * The voice room as the room tests enter it: the back end answering /room/stream/get in turn from [roomAnswers],
 * the room socket's server on the same machine ([FakeRoomSocket]: the events the app emits are kept, [emit] sends
 * the app one, a room broadcast goes back to everyone in the room), the launcher signed in as user 1001 with the
 * socket connected, and a room entered through VoiceRoomManager.joinRoom as the home lists call it. [start] before
 * the test, [stop] after it.
 */
class RoomPages(val backEnd: FakeBackEnd) {

    /** Answers to /room/stream/get, in turn. */
    val roomAnswers = LinkedBlockingQueue<String>()
    private val roomSocket = FakeRoomSocket()

    /** Signs in user 1001 and starts the back end with the room socket's server beside it. */
    fun start() {
        UserSession.saveLogin(LoginEntity("a", "n", "r", "bearer", 1001, "ticket-1001", false))
        backEnd.answer("/room/stream/get") { roomAnswers.poll() ?: """{"code":500,"msg":"","data":null}""" }
        backEnd.start()
        val http = backEnd.server.dispatcher
        backEnd.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.startsWith("/socket.io")) roomSocket.upgrade() else http.dispatch(request)
        }
        RoomStateManager.roomInfo = null
        VoiceRoomManager.enterRoomInProgress.set(false)
        roomSocket.start()
    }

    fun stop() {
        RoomStateManager.roomInfo = null
        AppState.getInstance().release()
        roomSocket.stop()
        backEnd.shutdown()
    }

    /** The data of the events named [event] that the app sent over the room socket. */
    fun sent(event: String): List<JsonObject> =
        roomSocket.events.filter { it[0].asString == event }.map { JsonParser.parseString(it[1].asString).asJsonObject }

    /** The room socket's server sends the app [event] with [data] (a JSON string, as the back end sends it). */
    fun emit(event: String, data: String) {
        roomSocket.emit(event, data)
    }

    /** The room socket's link goes silent (the server stops pinging it, as over a lost network); the app reconnects by itself. */
    fun dropSocket() {
        roomSocket.drop()
    }

    /** The launcher once the user is signed in (MainActivity.startTimers): the main page, the room socket connected. */
    fun signedIn(): MainActivity {
        // With the stored session the launcher starts the main page and its timers itself (MainActivity.startTimers);
        // a second call would stack a second main page.
        val activity = AppTestSupport.launchMain()
        AppTestSupport.idleMain()
        assertTrue(AppTestSupport.awaitMain { AppState.getInstance().isConnected() })
        return activity
    }

    fun top(activity: MainActivity) = FragmentFinder.getTopFragment(activity.supportFragmentManager, 0)

    /** The shown view with id [id] in the activity's window, if any. */
    fun shown(activity: MainActivity, id: Int): View? {
        fun all(view: View): List<View> =
            (if (view.id == id) listOf(view) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList())
        return all(activity.window.decorView).firstOrNull { it.isShown }
    }

    /** Enters the room that /room/stream/get answers with [room] (the room's JSON) and returns its page. */
    fun enter(activity: MainActivity, room: String): VoiceRoomFragment {
        roomAnswers.add(ok(room))
        val uid = JsonParser.parseString(room).asJsonObject.get("uid").asInt
        VoiceRoomManager.joinRoom(top(activity) as BaseFragment, uid)
        assertTrue(AppTestSupport.awaitMain { top(activity) is VoiceRoomFragment })
        return top(activity) as VoiceRoomFragment
    }

    companion object {
        /**
         * A room with three seats, its owner [owner] on the first; [roleType] is the signed-in user's role in it
         * (1 owner, 2 and 4 managers, 0 a visitor); [extra] adds fields to the room's JSON.
         */
        fun room(owner: Int, roleType: Int, extra: String = ""): String =
            """{"uid":$owner,"roomId":5,"title":"Night Talk","appNoStr":"12345","agora":"ch$owner","themeId":1,
            |"nick":"Owner","sendGiftDay":0.0,"lockStatus":false,"takeMic":1,"roleType":$roleType,"publicChatSwitch":1,$extra
            |"roomMicVOList":[
            |{"position":0,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":{"uid":$owner,"nick":"Owner"}},
            |{"position":1,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":null},
            |{"position":2,"micState":0,"posState":0,"micHideFlag":false,"micUserVo":null}]}""".trimMargin()

        /** The first view of class [type] under [root] (a popup shown in the activity's window), or null. */
        fun <T : View> find(root: View, type: Class<T>): T? {
            if (type.isInstance(root)) return type.cast(root)
            if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
            return null
        }
    }
}
