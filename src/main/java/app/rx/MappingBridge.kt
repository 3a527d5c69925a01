package app.rx

import app.network.HttpManager

/**
 * A request's consumer, one class for several requests: `kind` picks what a value is and where it
 * goes. Other kinds are added to the switch by the areas that create them.
 */
class MappingBridge(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // FighterBoxHelper.loadBoxItem: the box item reaches its GalleryMapper as (200, item, "").
            21 -> HttpManager.deliverResult(target, value)
            // FighterBoxHelper.queryBoxReward: a failure.
            22 -> HttpManager.handleRequestError("/room/fighter/queryBoxReward", value as Throwable, target)
            else -> throw IllegalStateException("MappingBridge: unknown kind $kind")
        }
    }
}
