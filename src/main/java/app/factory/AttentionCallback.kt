package app.factory

import app.util.ToastUtils

/**
 * The result of a profile update (kind 0: the space background): on code 200 [callback] runs,
 * otherwise a non-empty message is shown.
 */
class AttentionCallback(private val callback: () -> Unit, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(code: Any?, data: Any?, msg: Any?) {
        if (code == 200) {
            callback()
        } else if (msg is String && msg.isNotEmpty()) {
            ToastUtils.show(msg)
        }
    }
}
