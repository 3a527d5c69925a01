package callback

import app.callback.CallbackInterface
import app.network.HttpManager

/**
 * The result consumers of GiftManager's requests, one class picked by kind:
 * 22 hands the gift config of /user/getGiftInfo to its result callback (BusinessCallback kind 3) as (200, value, "");
 * 23 reports a failed /room/gift/panel request to its GiftLoadCallback (as (-1, null, message)).
 */
class ResponseDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) {

    fun accept(value: Any?) {
        when (kind) {
            22 -> (target as CallbackInterface).invoke(200, value, "")
            23 -> HttpManager.handleRequestError("/room/gift/panel", value as Throwable, target)
            else -> throw IllegalStateException("no ResponseDispatcher kind $kind")
        }
    }
}
