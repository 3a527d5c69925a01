package listing

import app.callback.CallbackInterface
import app.function.BinaryOperation
import app.util.ToastUtils

/**
 * A list request's answer (code, items, message) for a paged list, by [kind]. Kind 29: the room
 * background history (pages of 20): the items go to [handler] with whether a full page came back
 * (more may follow); a failure shows its message and hands on no items.
 */
class ListCallback(@JvmField val kind: Int, @JvmField val handler: BinaryOperation) : CallbackInterface {
    override fun invoke(code: Any?, data: Any?, msg: Any?): Any? {
        when (kind) {
            29 -> {
                if (code == 200) {
                    val items = data as List<*>? ?: emptyList<Any?>()
                    handler.invoke(items, items.size >= 20)
                } else {
                    val message = msg as String?
                    if (!message.isNullOrEmpty()) ToastUtils.show(message)
                    handler.invoke(emptyList<Any?>(), false)
                }
            }
            else -> throw IllegalArgumentException("ListCallback kind $kind")
        }
        return Unit
    }
}
