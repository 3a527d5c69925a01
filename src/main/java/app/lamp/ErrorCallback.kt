package app.lamp

import app.network.HttpManager

/**
 * Error side of a request's stream, by [kind]; kind 0: the draw of the sign dialog's lamp
 * (/hd/aladdin-lamp/draw), reported to [callback].
 */
class ErrorCallback(@JvmField val kind: Int, @JvmField val callback: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.handleRequestError("/hd/aladdin-lamp/draw", value as Throwable?, callback)
    }
}
