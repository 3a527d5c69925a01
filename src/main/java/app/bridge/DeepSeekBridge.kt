package app.bridge

import app.network.HttpManager

/**
 * A request's error consumer, one class for several requests: `kind` picks the request path the
 * failure is reported under. Other kinds are added to the switch by the areas that create them.
 */
class DeepSeekBridge(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // FighterBoxHelper.loadBoxItem.
            14 -> HttpManager.handleRequestError("/room/fighter/queryRoomBoxItem", value as Throwable, target)
            else -> throw IllegalStateException("DeepSeekBridge: unknown kind $kind")
        }
    }
}
