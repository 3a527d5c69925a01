package bitmap

/** A download's failure hand-back: tells [callback] the failure code -1. */
class BitmapTask(private val callback: (Any?) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        callback(-1)
    }
}
