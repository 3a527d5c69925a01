package functions

import app.network.HttpManager

/**
 * Error side of a request's stream, the kind naming the request: the failure is reported under
 * the request's path and handed to [target], the request's callback. Kind 13: the rank reward
 * prize list (app.rank.RankRewardDetailFragment).
 */
class IndexedFunction(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        val path = when (kind) {
            13 -> "/hd/activity/queryActPrizeList"
            else -> null
        }
        HttpManager.handleRequestError(path, value as Throwable, target)
    }
}
