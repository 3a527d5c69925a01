/*
 * Socket listener whose reaction is fixed by eventType: 0 handles a successful connection, 1 a
 * disconnect, and any other value an error. Every branch updates the shared SocketCounters and
 * logs the app's foreground state. The first two branches also post an ObjectFactory-based task to
 * the main thread.
 */
package app.room.socket

import androidx.core.view.W_2
import app.json.JsonUtils
import app.chat.dialog.ObjectFactory
import app.room.callback.RoomStateManager
import app.socket.SocketListener
import app.common.Logger2
import app.util.MainThreadPoster
import app.util.ResourceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.R
import com.nw.nawa.voice.business.room.event.EventLeaveRoom
import com.nw.nawa.voice.manager.socketio.SocketConnectSuccess

class SocketEventListener(private val eventType: Int) : SocketListener {

    override fun call(vararg args: Any?) {
        when (eventType) {
            0 -> {
                // Resets the error streak, so the next error starts counting from zero.
                SocketCounters.retryCount = 0
                MainThreadPoster.post(W_2(ObjectFactory(3), 2))
                val event = SocketConnectSuccess()
                LiveEventBus.get(SocketConnectSuccess::class.java).post(event)
                Logger2.log(
                    4,
                    "SocketIOManager",
                    "Socket连接成功 是否在前台：${ResourceUtils.isAppForeground()}"
                )
            }
            1 -> {
                SocketCounters.retryCount = 0
                // pendingCount is set to 1 on disconnect and on error, but not on connect.
                SocketCounters.pendingCount = 1
                MainThreadPoster.post(W_2(ObjectFactory(4), 2))
                Logger2.debug(
                    "SocketIOManager",
                    "Socket断开连接 是否在前台：${ResourceUtils.isAppForeground()} data=${JsonUtils.toJson2(args)}"
                )
            }
            else -> {
                SocketCounters.pendingCount = 1
                // Outside a room, errors never accumulate.
                if (RoomStateManager.roomInfo == null) {
                    SocketCounters.retryCount = 0
                } else {
                    // In a room, each of the first 30 consecutive errors increments the count. The
                    // next one resets it to 0 and posts EventLeaveRoom with a cannot-connect
                    // message, so the 31st error since the last reset leaves the room.
                    if (SocketCounters.retryCount < 30) {
                        SocketCounters.retryCount++
                    } else {
                        SocketCounters.retryCount = 0
                        val message = ResourceUtils.getString(R.string.id_cannot_connect_server_check_network, null)
                        LiveEventBus.get(EventLeaveRoom::class.java).post(EventLeaveRoom(4, message))
                    }
                }

                Logger2.debug(
                    "SocketIOManager",
                    "Socket连接错误 是否在前台：${ResourceUtils.isAppForeground()} data=${JsonUtils.toJson2(args)}"
                )
            }
        }
    }
}
