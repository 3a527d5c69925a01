package app.floatcallback

import app.floating2.FloatSession

/**
 * Run when a floating window's exit animation ends; [kind] picks what follows. 1: the window of
 * [session] is hidden.
 */
class DismissCallback(@JvmField val session: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (session as FloatSession).hide()
        }
    }
}
