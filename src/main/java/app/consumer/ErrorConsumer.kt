package app.consumer

import app.network.HttpManager

/**
 * Error side of a request's stream: the failure is reported under the request's path and handed
 * to its callback. Kinds: 3 the block-state check of UserReportDialog, 27 the room password,
 * 25 the gift panel loaded after sign-in (app.main.MainEventObserver).
 */
class ErrorConsumer(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        val path = when (kind) {
            3 -> "/user/blacklist/checkBothSides"
            27 -> "/room/stream/updateRoomPwd"
            25 -> "/room/gift/panel"
            else -> null
        }
        HttpManager.handleRequestError(path, value as Throwable, callback)
    }
}
