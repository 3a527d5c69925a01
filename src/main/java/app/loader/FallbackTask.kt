package app.loader

/** Run when a load failed: tells [callback] the failure code -1 ([kind] 3). */
class FallbackTask(private val callback: (Any?) -> Any?, private val kind: Int) : Runnable {
    override fun run() {
        callback(-1)
    }
}
