package app.subscribe

import app.network.HttpManager

/**
 * The result consumers of the lucky bag (red packet) requests in ValnoToApi, picked by kind:
 * 11 hands a /redpacket/detail page to its result callback as (200, value, "");
 * 12 reports a failed /redpacket/list request to its callback.
 */
class OnSubscribe(@JvmField val kind: Int, @JvmField val target: Any?) {

    fun accept(value: Any?) {
        when (kind) {
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(200, value, "")
            }
            12 -> HttpManager.handleRequestError("/redpacket/list", value as Throwable, target)
            else -> throw IllegalStateException("no OnSubscribe kind $kind")
        }
    }
}
