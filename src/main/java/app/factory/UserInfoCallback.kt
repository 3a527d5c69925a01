/*
 * Reports a (code, data, message) result through separate success and error callbacks, chosen by
 * flag. Flag 0 posts EventReqMyUserInfo on success. On failure it runs the error callback and then
 * toasts a non-empty message. Other flags only run one callback, and the !! means the callback
 * needed for that code must be non-null.
 */
package app.factory

import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventReqMyUserInfo

class UserInfoCallback (val onSuccess: (() -> Any?)?, val onError: (() -> Any?)?, val flag: Int) : (Any?, Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val code = p1 as Int
        return when (flag) {
            0 -> {
                val msg = p3 as String
                if (code == 200) {
                    val info = EventReqMyUserInfo()
                    LiveEventBus.get(EventReqMyUserInfo::class.java).post(info)
                    if (onSuccess != null) {
                        onSuccess.invoke()
                    }
                } else {
                    if (onError != null) {
                        onError.invoke()
                    }
                    if (msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                }
                Unit
            }
            else -> {
                if (code == 200) { onSuccess!!.invoke() } else { onError!!.invoke() }
                Unit
            }
        }
    }
}
