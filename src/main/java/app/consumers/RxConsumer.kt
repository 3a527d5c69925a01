package app.consumers

import app.network.HttpManager

/**
 * A request stream's consumer, by kind: a success kind hands the value to [target] as
 * (200, value, ""), an error kind reports the failure under its request path.
 * Success: 23 (/family/task/info). Errors: 17 (/family/apply/userList), 24 (/family/auditApply).
 */
class RxConsumer(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            17 -> HttpManager.handleRequestError("/family/apply/userList", value as Throwable, target)
            24 -> HttpManager.handleRequestError("/family/auditApply", value as Throwable, target)
            else -> HttpManager.deliverResult(target, value)
        }
    }
}
