/*
 * Turns a request outcome into a purchase action, a relogin factory or a toast. CallbackAdapter
 * kind 1 invokes it with code 200, the response value and an empty message. Kinds 0 and 2 pass it
 * to HttpManager.handleRequestError along with the failure.
 */
package app.ui2

import app.mall.mine.PurchaseAction
import app.util.ToastUtils
import app.callback.CallbackInterface
import im.nim.LazyFactory
import app.util.pair.UnitValue

/**
 * Dispatches a request result by status code: 200 runs [onSuccess], 2103 runs [onRelogin],
 * any other code shows the non-empty message.
 */
class ResultCallback(
    @JvmField val onSuccess: PurchaseAction,
    @JvmField val onRelogin: LazyFactory,
    @JvmField val kind: Int,
) : CallbackInterface {
    /**
     * The second argument is never read. All six branches of the kind switch are identical, so
     * kind has no effect on the outcome.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        // A non-Int code, or a message that is null or not a String, makes these casts throw
        // before any branch runs.
        val code = p1 as Int
        val msg = p3 as String
        when (kind) {
            0 -> {
                if (code == 200) {
                    onSuccess.invoke()
                } else if (code != 2103) {
                    // Example: code 404 with a non-empty message shows that message as a toast,
                    // while code 404 with an empty message does nothing.
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                } else {
                    onRelogin.invoke()
                }
            }

            1 -> {
                if (code == 200) {
                    onSuccess.invoke()
                } else if (code != 2103) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                } else {
                    onRelogin.invoke()
                }
            }

            2 -> {
                if (code == 200) {
                    onSuccess.invoke()
                } else if (code != 2103) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                } else {
                    onRelogin.invoke()
                }
            }

            3 -> {
                if (code == 200) {
                    onSuccess.invoke()
                } else if (code != 2103) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                } else {
                    onRelogin.invoke()
                }
            }

            4 -> {
                if (code == 200) {
                    onSuccess.invoke()
                } else if (code != 2103) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                } else {
                    onRelogin.invoke()
                }
            }

            else -> {
                if (code == 200) {
                    onSuccess.invoke()
                } else if (code != 2103) {
                    if (msg.isNotEmpty()) ToastUtils.show(msg)
                } else {
                    onRelogin.invoke()
                }
            }
        }
        // UnitValue is returned on every path.
        return UnitValue
    }
}
