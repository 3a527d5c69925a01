package util

/** Takes the current toast away when run (posted when a screen closes); [kind] tells the caller. */
class ToastCancelTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        ToastHelper.cancel()
    }
}
