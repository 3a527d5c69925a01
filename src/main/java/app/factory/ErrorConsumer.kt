/*
 * Forwards one value to a three-argument callback according to flag. Flags 0, 6, 8 and 10, and
 * every unlisted flag, pass it on as a success with code 200 and an empty message. Flags 1 to 5,
 * 7, 9 and 20 treat it as a Throwable and hand it to HttpManager.handleRequestError with a fixed
 * request path.
 */
package app.factory

import app.network.HttpManager

class ErrorConsumer (val callback: ((Any?, Any?, Any?) -> Any?)?, val flag: Int) : Qc.b_2<Any?> {
    override fun accept(p1: Any?) {
        val callback = this.callback
        when (flag) {
            0, 6, 8, 10 -> {
                callback?.invoke(200, p1, "")
            }
            // Each error branch casts the value to Throwable, so a value of any other type throws
            // ClassCastException here.
            1 -> HttpManager.handleRequestError("/relation/getUserRelationByType", p1 as Throwable, callback)
            2 -> HttpManager.handleRequestError("/user/file/upload", p1 as Throwable, callback)
            3 -> HttpManager.handleRequestError("/room/share/data", p1 as Throwable, callback)
            4 -> HttpManager.handleRequestError("/rank/charm", p1 as Throwable, callback)
            5 -> HttpManager.handleRequestError("/redpacket/sendRedPack", p1 as Throwable, callback)
            7 -> HttpManager.handleRequestError("/room/stream/getGiftValueList", p1 as Throwable, callback)
            9 -> HttpManager.handleRequestError("room/stream/setRoomBlack", p1 as Throwable, callback)
            20 -> HttpManager.handleRequestError("/redpacket/detail", p1 as Throwable, callback)
            else -> {
                callback?.invoke(200, p1, "")
            }
        }
    }
}
