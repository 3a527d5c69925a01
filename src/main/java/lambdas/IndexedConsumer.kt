package lambdas

import app.network.HttpManager

/**
 * Result side of a request's stream: the value goes to [target], the request's callback, as a
 * 200 result (kind 17: the rank reward prize list of app.rank.RankRewardDetailFragment).
 */
class IndexedConsumer(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        HttpManager.deliverResult(target, value)
    }
}
