// Stand-in for the app's room socket server, which can't be had here: the socket.io 4 server (over a WebSocket) that
// the app's room socket (app/room/socket/AppState) connects to at the back end's address, served here by the back
// end's stand-in (FakeBackEnd) on this machine. It keeps the events the app sends and does a server's room work: a
// connection that sent joinRoom is in that room until its leaveRoom, and a sendRoomBroadcast goes back to every
// connection in the broadcast's room, the sender included, as receiveRoomBroadcast. It runs on OkHttp's test-scoped
// MockWebServer, so the build compiles this file with the tests and the start (build/test_sources.py), not into the
// app's classes.
package com.nw.nawa.voice.support

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

/**
 * The room socket's server: [upgrade] answers the app's /socket.io request; Engine.IO 4 open, then the socket.io
 * namespace's connect answer; the app's events ("42[name, data]") are kept in [events]. [start] starts the pings,
 * [stop] ends them and closes every connection.
 */
class FakeRoomSocket {

    /** The events the app sent, each as [name, data]. */
    val events = CopyOnWriteArrayList<JsonArray>()
    /** The connection that connected last. */
    @Volatile var socket: WebSocket? = null
    private val openSockets = CopyOnWriteArrayList<WebSocket>()
    /** The sockets the server still pings (Engine.IO 4: the server pings, a client that hears none drops the link). */
    private val pinged = CopyOnWriteArrayList<WebSocket>()
    /** The room (its owner's uid) each connection joined. */
    private val rooms = ConcurrentHashMap<WebSocket, Int>()
    private val pings = java.util.Timer(true)
    @Volatile private var closing = false

    fun start() {
        pings.schedule(object : java.util.TimerTask() {
            override fun run() = pinged.forEach { it.send("2") }
        }, 300, 300)
    }

    /** Stops pinging and closes every connection; one opened later is closed at once. */
    fun stop() {
        pings.cancel()
        closing = true
        openSockets.forEach { it.close(1000, null) }
    }

    /** The answer to the app's /socket.io request: the WebSocket upgrade to this server. */
    fun upgrade(): MockResponse = MockResponse().withWebSocketUpgrade(Listener())

    /** Sends the connection that connected last [event] with [data] (a JSON string, as the back end sends it). */
    fun emit(event: String, data: String) {
        socket!!.send("42" + JsonArray().apply { add(event); add(data) })
    }

    /** The last connection's link goes silent (no more pings, as over a lost network). */
    fun drop() {
        pinged.remove(socket!!)
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            openSockets += webSocket
            if (closing) { webSocket.close(1000, null); return }
            webSocket.send("""0{"sid":"e1","upgrades":[],"pingInterval":400,"pingTimeout":600,"maxPayload":1000000}""")
            pinged += webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (text.startsWith("40")) {
                socket = webSocket
                webSocket.send("""40{"sid":"s1"}""")
            } else if (text.startsWith("42")) {
                val event = JsonParser.parseString(text.substring(2)).asJsonArray
                events += event
                val name = event[0].asString
                if (name == "joinRoom" || name == "leaveRoom" || name == "sendRoomBroadcast") {
                    val roomUid = JsonParser.parseString(event[1].asString).asJsonObject.get("roomUid").asInt
                    when (name) {
                        "joinRoom" -> rooms[webSocket] = roomUid
                        "leaveRoom" -> rooms.remove(webSocket, roomUid)
                        else -> rooms.filterValues { it == roomUid }.keys.forEach {
                            it.send("42" + JsonArray().apply { add("receiveRoomBroadcast"); add(event[1].asString) })
                        }
                    }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            rooms.remove(webSocket)
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            rooms.remove(webSocket)
        }
    }
}
