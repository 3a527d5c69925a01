package app.result

import app.network.HttpManager
import app.rx.ValueConsumer

/**
 * A request's error consumer, by [kind]; [target] is the result callback the error is reported to.
 * Kind 10: the new users' region room list (NewCountryFragment).
 */
class ResultHandler(private val kind: Int, private val target: Any?) : Qc.b_2<Any?>, ValueConsumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            10 -> HttpManager.handleRequestError("/index/getNewUserRegionRoomList", value as Throwable?, target)
            else -> HttpManager.handleRequestError(null, value as Throwable?, target)
        }
    }
}
