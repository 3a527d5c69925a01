package app.callback.rx

import app.network.HttpManager

/**
 * One side of a request's stream, by kind: 27 a failure of the family member rank, reported to
 * [callback]; the others (19 the family member rank, 21 the family level rewards) hand the answer
 * to [callback] as (200, value, "").
 */
class RequestCallback(val kind: Int, val callback: Any?) : Qc.b_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            27 -> HttpManager.handleRequestError("/family/member/rank", value as Throwable, callback)
            else -> (callback as (Any?, Any?, Any?) -> Any?).invoke(200, value, "")
        }
    }
}
