package future

import concurrent.ZoomCallback

/** A chained future; [result] is its completer, set once. */
open class FutureChain {
    @JvmField
    var result: ZoomCallback? = null
}
