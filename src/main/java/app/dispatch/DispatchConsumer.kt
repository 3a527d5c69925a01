package app.dispatch

import app.network.HttpManager

/**
 * A request stream's success consumer: the value goes to [target] as (200, value, ""). Kinds 8
 * (/family/apply/userList) and 16 (/family/auditApply).
 */
class DispatchConsumer(@JvmField val kind: Int, @JvmField val target: Any?) : Qc.b_2<Any?> {
    override fun accept(value: Any?) = HttpManager.deliverResult(target, value)
}
