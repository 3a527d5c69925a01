package app.action

/**
 * Callbacks that capture nothing; [kind] picks the behaviour. 16: the answer to the storage and
 * camera permission request of the main page (ThemeAndVersionHandler); the page's own handler
 * (the request's other callback) does the work, so this one only ends the request.
 */
class ActionCallback(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            16 -> Unit
        }
    }
}
