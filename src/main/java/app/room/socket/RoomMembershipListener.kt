/*
 * Receives raw socket arguments for member join and leave events, parses the first argument as a
 * RoomEnterRoom and queues a RoomEventTask2 through MainThreadPoster. Listener kind 0 maps to task
 * kind 0 (userJoinRoom); every other listener kind maps to task kind 1 (userLeaveRoom). JSON
 * errors are caught and reported at the parse itself, while anything else thrown, such as null
 * args or a non-String first argument, is caught by runCatching and reported with the event name
 * and the raw arguments.
 */
package app.room.socket

import app.common.Logger2
import app.util.MainThreadPoster
import app.report.ErrorReporter
import app.json.JsonUtils
import app.text.CommonUtils
import com.nw.nawa.voice.manager.socketio.entity.RoomEnterRoom
import app.socket.SocketListener

/**
 * Room membership socket listener: kind 0 handles userJoinRoom, any other kind handles userLeaveRoom.
 * The parsed event is handed to [RoomEventTask2] on the main thread.
 */
internal class RoomMembershipListener(private val dispatchKind: Int) : SocketListener {

    override fun call(args: Array<Any?>?) {
        when (dispatchKind) {
                // handleRoomEnterRoom
            0 -> runCatching {
                // args!! throws on null and the as String cast throws on other types; both are
                // caught by runCatching rather than escaping call. Empty args are ignored.
                if (args!!.isNotEmpty()) {
                    val json = args[0] as String
                    val parsed = try {
                        JsonUtils.gson.fromJson(json, RoomEnterRoom::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$json"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    parsed?.let { msg ->
                        val task = RoomEventTask2(
                            0,
                            msg
                        )
                        // The task runs only once MainThreadPoster delivers it, not within call.
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }
            }.exceptionOrNull()?.let { error ->
                val text = CommonUtils.formatAndAppend(
                    "SocketIOManager",
                    arrayOf<Any?>(error),
                    "SocketIO 通知数据解析报错 event=userJoinRoom json=",
                    args ?: emptyArray()
                )
                // The report text is built from the error and the args, falling back to an empty
                // array when args is null so the report is still written.
                Logger2.errorTag("SocketIOManager", text)
                ErrorReporter.report(text)
            }

                // handleRoomLeaveRoom
            else -> runCatching {
                // The leave path differs from the join path only in task kind 1 and the event name
                // in the report.
                if (args!!.isNotEmpty()) {
                    val json = args[0] as String
                    val parsed = try {
                        JsonUtils.gson.fromJson(json, RoomEnterRoom::class.java)
                    } catch (e: Exception) {
                        Logger2.error(e)
                        val error = "解析报错 json=$json"
                        Logger2.error(error)
                        ErrorReporter.report(error)
                        null
                    }
                    parsed?.let { msg ->
                        val task = RoomEventTask2(
                            1,
                            msg
                        )
                        MainThreadPoster.post(Runnable { task.invoke() })
                    }
                }
            }.exceptionOrNull()?.let { error ->
                val text = CommonUtils.formatAndAppend(
                    "SocketIOManager",
                    arrayOf<Any?>(error),
                    "SocketIO 通知数据解析报错 event=userLeaveRoom json=",
                    args ?: emptyArray()
                )
                Logger2.errorTag("SocketIOManager", text)
                ErrorReporter.report(text)
            }
        }
    }
}
