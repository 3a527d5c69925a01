package result

import callback.ResultCallback

/**
 * The room seat menu's answer to a dialog's result, picked by kind (the caller's number). Kind 13:
 * the manager role chosen in ModifyManagerDialog; the dialog has already sent it, so nothing is left.
 */
class DialogResultCallback(@JvmField val kind: Int) : ResultCallback {
    override fun invoke(result: Any?): Any? = Unit
}
