/*
 * Interprets a (code, data, message) result, where 200 means success, and reacts according to
 * flag. Most flags run the no-argument callback on success and toast the message on failure. Some
 * variants also post EventReqMyUserInfo, stay silent for code 2103, or open the top-up page on
 * 2103. Flag 12 refreshes VoiceRoomManager.cachedSeatList, and every unlisted flag replaces
 * VipApi.switchValues with the returned data.
 */
package app.factory

import app.room.callback.VoiceRoomManager
import app.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nw.nawa.voice.global.EventOpenTopUp
import com.nw.nawa.voice.global.EventReqMyUserInfo
import vip.VipApi

class ResultCallback (val callback: (() -> Any?)?, val flag: Int) : app.callback.CallbackInterface {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // In every branch p1 must be an Int and p3 a String, or the casts throw
        // ClassCastException.
        val code = p1 as Int
        return when (flag) {
            // On success, a request for fresh own-user info is posted before the callback runs.
            0 -> {
                val msg = p3 as String
                if (code == 200) {
                    val info = EventReqMyUserInfo()
                    LiveEventBus.get(EventReqMyUserInfo::class.java).post(info)
                    callback!!.invoke()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                Unit
            }
            1, 3, 13 -> {
                val msg = p3 as String
                if (code == 200) {
                    callback!!.invoke()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                Unit
            }
            // Flag 2 never shows a toast. Apart from the type check on p3, a failure has no
            // effect.
            2 -> {
                p3 as String
                if (code == 200) {
                    callback!!.invoke()
                }
                Unit
            }
            // Branches that call the callback with !! throw on a null callback only when the code
            // is 200, because failures never touch it.
            4, 5, 6, 7, 8, 9 -> {
                val msg = p3 as String
                if (code != 200) {
                    // 2103 is answered without a toast
                    if (code != 2103 && msg.isNotEmpty()) {
                        ToastUtils.show(msg)
                    }
                } else {
                    callback!!.invoke()
                }
                Unit
            }
            10 -> {
                val msg = p3 as String
                if (code == 200) {
                    callback!!.invoke()
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                Unit
            }
            11 -> {
                val msg = p3 as String
                if (code != 200) {
                    if (code != 2103) {
                        if (msg.isNotEmpty()) {
                            ToastUtils.show(msg)
                        }
                    } else {
                        // 2103 opens the top-up page instead of showing the message
                        val up = EventOpenTopUp(true)
                        LiveEventBus.get(EventOpenTopUp::class.java).post(up)
                    }
                } else {
                    callback!!.invoke()
                }
                Unit
            }
            // Flag 12 runs the callback after every result, success or not. It shows a failure
            // toast only when a callback exists.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val data = p2 as List<Nothing>?
                val msg = p3 as String
                val callback = this.callback
                // An empty or null seat list leaves the cached list unchanged, so the previous
                // seats stay.
                if ((code == 200) && (data != null) && data.isNotEmpty()) {
                    VoiceRoomManager.cachedSeatList.clear()
                    VoiceRoomManager.cachedSeatList.addAll(data)
                } else if (msg.isNotEmpty() && callback != null) {
                    ToastUtils.show(msg)
                }
                if (callback != null) {
                    callback.invoke()
                }
                Unit
            }
            else -> {
                // For any unlisted flag, p2 is a map of VIP switch values. With code 200 and a
                // non-null map, the shared map is cleared and refilled, so keys missing from the
                // response are removed.
                @Suppress("UNCHECKED_CAST")
                val data = p2 as Map<Nothing, Nothing>?
                val msg = p3 as String
                if ((code == 200) && (data != null)) {
                    VipApi.switchValues.clear()
                    VipApi.switchValues.putAll(data)
                    val callback = this.callback
                    if (callback != null) {
                        callback.invoke()
                    }
                } else if (msg.isNotEmpty()) {
                    ToastUtils.show(msg)
                }
                Unit
            }
        }
    }
}
