/*
 * Routes a value pushed into accept to one receiver chosen by the constructor's kind code, and
 * also formats hour numbers for a time wheel. Both kind and target are fixed at construction. Each
 * kind expects target, and for error kinds the value too, to be of a specific type, so a mismatch
 * fails with ClassCastException when accept runs. Success kinds call the target's invoke with code
 * 200, the value and an empty message. Error kinds cast the value to Throwable and hand it to
 * HttpManager.handleRequestError with a fixed request path.
 */
package app.room.callback

import app.api.CameraSessionCallback
import app.animation.LambdaDispatcher
import app.callback.BusinessCallback
import app.factory.ResultCallback
import app.taltenor.ResponseCallback
import app.network.HttpManager
import app.quanofen.PageLoadCallback
import app.dispatch3.LambdaDispatcher as LambdaDispatcher2
import app.room.adapter.MicRuleResultCallback
import app.room.control.ResultToastCallback
import app.room.panel.RoomResponseHandler
import app.voice.seat.RoomCharmCallback
import com.wheelpicker.widget.TimeWheelLayout
import notice.chat.NoticeResponseHandler
import app.measurement.HourFormatter
import app.rx.Consumer

/**
 * 公共[Consumer]调度器
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : Consumer, HourFormatter {
    /**
     * 接受数据
     */
    override fun accept(t: Any?) {
        // The branch depends only on kind, never on the received value, so one instance always
        // takes the same route. For example, kind 3 always reports an error for
        // /room/stream/mic/lockmic and never delivers a success.
        when (kind) {
            0 -> (target as RoomCharmCallback).invoke(200, t, "")
            1 -> HttpManager.handleRequestError("/room/live/member/join", t as Throwable, target as RoomResponseHandler)
            2 -> (target as BusinessCallback).invoke(200, t, "")
            3 -> {
                HttpManager.handleRequestError("/room/stream/mic/lockmic", t as Throwable, target as BusinessCallback)
            }

            4 -> (target as ResponseCallback).invoke(200, t, "")
            5 -> HttpManager.handleRequestError(
                "/room/stream/mic/micRelationList",
                t as Throwable,
                target as ResponseCallback
            )

            6 -> (target as BusinessCallback).invoke(200, t, "")
            7 -> HttpManager.handleRequestError(
                "/room/stream/getReconnectRoom",
                t as Throwable,
                target as BusinessCallback
            )

            8 -> (target as ResponseCallback).invoke(200, t, "")
            9 -> (target as RoomResponseHandler).invoke(200, t, "")
            10 -> {
                HttpManager.handleRequestError("/room/live/member/list", t as Throwable, target as ResponseCallback)
            }

            // Kinds 11 and 26 pass target and value to HttpManager.deliverResult as they are, with
            // no cast, so any type check is left to that method.
            11 -> HttpManager.deliverResult(target, t)
            12 -> {
                HttpManager.handleRequestError("/room/theme/getList", t as Throwable, target as ResultCallback)
            }

            13 -> (target as ResponseCallback).invoke(200, t, "")
            14 -> {
                HttpManager.handleRequestError("/room/stream/profile", t as Throwable, target as ResponseCallback)
            }

            15 -> {
                HttpManager.handleRequestError("/room/stream/settingConfig", t as Throwable, target as NoticeResponseHandler)
            }

            16 -> (target as MicRuleResultCallback).invoke(200, t, "")
            17 -> (target as RoomCharmCallback).invoke(200, t, "")
            18 -> {
                HttpManager.handleRequestError("/room/stream/updateChatSwitch", t as Throwable, target as ResultToastCallback)
            }

            19 -> (target as LambdaDispatcher).invoke(200, t, "")
            20 -> {
                HttpManager.handleRequestError("/room/stream/updateTakeMic", t as Throwable, target as LambdaDispatcher2)
            }

            22 -> (target as ResultCallback).invoke(200, t, "")
            23 -> {
                // Here, and for kinds 25 and 27 and the fallback branch, target goes in uncast as
                // Any; only the value is cast to Throwable.
                HttpManager.handleRequestError("/room/attention/attentions", t as Throwable, target)
            }

            // The value must be a List or null here; any other type throws before the callback
            // runs.
            24 -> (target as PageLoadCallback).invoke(200, t as List<*>?, "")
            25 -> {
                HttpManager.handleRequestError("/fans/listFriend", t as Throwable, target)
            }

            26 -> HttpManager.deliverResult(target, t)
            27 -> {
                HttpManager.handleRequestError("/user/svip/myPoint", t as Throwable, target)
            }

            28 -> (target as BusinessCallback).invoke(200, t, "")
            else -> {
                // Any kind not listed, including 21 and negative values, ends up here.
                HttpManager.handleRequestError(
                    "/user/svip/getSvipUpgrade",
                    t as Throwable,
                    target
                )
            }
        }
    }

    /**
     * 格式化时间
     */
    override fun formatHour(hour: Any?): String {
        // Only an instance whose target is a CameraSessionCallback wrapping a TimeWheelLayout can
        // format hours; any other target throws ClassCastException. The hour passed in must be a
        // non-null Int.
        val timeWheelLayout = ((target as CameraSessionCallback).target as TimeWheelLayout)

        var hour = hour as Int

        if (timeWheelLayout.isHour12Mode()) {
            // 12 小时制的情况下小时数需要修正，00 点和 12 点表示为 12h
            if (hour == 0) {
                // Midnight is moved to 24 so that the next step subtracts 12 and yields 12.
                hour = 0 + 24
            }
            // For example, 15 becomes 3, while 12 stays 12 because the test is strictly greater
            // than 12.
            if (hour > 12) {
                hour -= 12
            }
        }

        // One-digit results get a leading zero, so 3 gives "03" and 12 gives "12"; in 24-hour
        // mode, 0 gives "00".
        return "${if (hour < 10) "0" else ""}${hour}"
    }
}
