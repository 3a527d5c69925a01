package app.egg

import app.network.HttpManager

/**
 * Request failures handed to a result callback, by kind:
 * 18: a failed /family/member/managerList request (value: the Throwable).
 */
class ActionErrorConsumer(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            18 -> HttpManager.handleRequestError("/family/member/managerList", value as Throwable?, target)
        }
        return Unit
    }
}
