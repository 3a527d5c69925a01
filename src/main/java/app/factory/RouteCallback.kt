/*
 * Completes a network request for an endpoint chosen by kind. Success kinds pass value to the
 * callback with code 200 and an empty message, and error kinds, including every kind from 9 up,
 * give a Throwable to HttpManager.handleRequestError.
 */
package app.factory

import app.callback.CallbackInterface
import app.network.HttpManager

class RouteCallback(val callback: CallbackInterface?, val kind: Int) : Qc.b_2<Any?> {
    /**
     * Wraps a three-argument function as a CallbackInterface that forwards invoke. A null function
     * gives a null callback.
     */
    constructor(callback: ((Any?, Any?, Any?) -> Any?)?, kind: Int) : this(callback?.let { f ->
        object : CallbackInterface { override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = f(p1, p2, p3) } }, kind)
    override fun accept(value: Any?) {
        when (this.kind) {
            0 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("user/userPhotoList", e, callback)
            }
            // A null callback drops successes silently, while error kinds still pass null to the
            // handler.
            1 -> callback?.onResult(200, value, "")
            2 -> callback?.onResult(200, value, "")
            3 -> callback?.onResult(200, value, "")
            4 -> callback?.onResult(200, value, "")
            5 -> callback?.onResult(200, value, "")
            6 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/room/stream/updateRoomManager", e, callback)
            }
            7 -> callback?.onResult(200, value, "")
            8 -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/medal/level/info", e, callback)
            }
            else -> {
                val e = value as Throwable
                HttpManager.handleRequestError("/shop/prop/give", e, callback)
            }
        }
    }
}
