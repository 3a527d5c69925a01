/*
 * Completes upload, account and room requests by kind. Success kinds forward value with code 200
 * and an empty message, error kinds route a Throwable to HttpManager.handleRequestError with the
 * endpoint path, and every kind from 13 up is an error.
 */
package app.factory

import app.callback.CallbackInterface
import app.common.Logger2
import app.network.HttpManager

class UploadCallback(val callback: CallbackInterface?, val kind: Int) : Qc.b_2<Any?> {
    /**
     * Adapts a three-argument function to CallbackInterface, and null stays null.
     */
    constructor(callback: ((Any?, Any?, Any?) -> Any?)?, kind: Int) : this(callback?.let { f ->
        object : CallbackInterface { override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = f(p1, p2, p3) } }, kind)
    override fun accept(value: Any?) {
        when (this.kind) {
            // Success kinds use a ?. call, so a null callback drops the result.
            0 -> callback?.onResult(200, value, "")
            1 -> {
                // Kind 1 logs the value first, so the log entry is written even when callback is
                // null.
                Logger2.log(4, "HttpManager", "上传成功 data=" + value)
                callback?.onResult(200, value, "")
            }
            2 -> callback?.onResult(200, value, "")
            3 -> {
                // Error kinds cast value to Throwable, and any other value throws
                // ClassCastException before the handler runs.
                val e = value as Throwable
                HttpManager.handleRequestError("/family/details", e, callback)
            }
            4 -> callback?.onResult(200, value, "")
            5 -> callback?.onResult(200, value, "")
            6 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/account/pwd/reset", e, callback)
            }
            7 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/account/smsCode", e, callback)
            }
            8 -> callback?.onResult(200, value, "")
            9 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/room/stream/mic/apply", e, callback)
            }
            10 -> callback?.onResult(200, value, "")
            11 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/room/stream/listRoomMemberByRole", e, callback)
            }
            12 -> callback?.onResult(200, value, "")
            else -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/room/stream/updateRoom", e, callback)
            }
        }
    }
}
