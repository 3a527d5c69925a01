package app.giftpanel

import callback.Callback
import callback.ResultCallback

/**
 * Work handed to the main thread, [kind] picking what it does with [target] and [value].
 * 6: hands [value] (a store read's result, app.medal.MultiCallback.onResult) to the listener in [target].
 */
class CallbackTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val value: Any?) : Callback {
    override fun invoke(): Any? = when (kind) {
        6 -> (target as ResultCallback).invoke(value)
        else -> throw IllegalStateException("CallbackTask: unknown kind $kind")
    }
}
