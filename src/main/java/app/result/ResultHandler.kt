package app.result

import app.callback.CallbackInterface
import app.network.HttpManager
import app.rx.ValueConsumer
import app.util.ToastUtils

/**
 * A request's error consumer, by [kind]; [target] is the result callback the error is reported to.
 * Kind 10: the new users' region room list (NewCountryFragment).
 * As a result callback (code, data, message) of the search pages: kind 11 hands the families found
 * to [target] (a one-argument function), kind 14 shows the users found in [target] (a
 * UserInfoAdapter, null once the page is gone). A failed search shows its message.
 */
class ResultHandler(private val kind: Int, private val target: Any?) : Qc.b_2<Any?>, ValueConsumer<Any?>, CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        if (code == 200 && data != null) {
            @Suppress("UNCHECKED_CAST")
            when (kind) {
                11 -> (target as (Any?) -> Any?).invoke(data)
                else -> (target as com.chad.library.adapter4.BaseQuickAdapter<Any, *>?)?.submitList(data as List<Any>)
            }
        } else if (!(msg as String?).isNullOrEmpty()) {
            ToastUtils.show(msg)
        }
        return Unit
    }

    override fun accept(value: Any?) {
        when (kind) {
            10 -> HttpManager.handleRequestError("/index/getNewUserRegionRoomList", value as Throwable?, target)
            else -> HttpManager.handleRequestError(null, value as Throwable?, target)
        }
    }
}
