package handler

import app.network.HttpManager

/**
 * Request outcomes handed to a result callback, by kind:
 * 10: a failed /notice/private/detail request (value: the Throwable).
 */
class TaggedConsumer(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            10 -> HttpManager.handleRequestError("/notice/private/detail", value as Throwable?, target)
        }
        return Unit
    }
}
