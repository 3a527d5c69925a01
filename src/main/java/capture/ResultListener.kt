package capture

import concurrent.FutureCompleter
import listenable.ResultFuture

/**
 * Waits for the first capture result that [checker] accepts: [future] completes with it (through
 * [completer] when one is attached).
 */
class ResultListener(private val checker: (Any?) -> Boolean) {
    /** A merged check under its compiled name (session.b.h_2): a result passes when apply gives true. */
    constructor(checker: androidx.arch.core.util.Function<Any?, Any?>) : this({ checker.apply(it) == true })

    @JvmField
    val future = ResultFuture()

    @JvmField
    var completer: FutureCompleter? = null

    /** True when [result] was accepted, which ends the wait. */
    fun onCaptureResult(result: Any?): Boolean {
        if (!checker(result)) return false
        completer?.set(result)
        future.complete(result)
        return true
    }
}
