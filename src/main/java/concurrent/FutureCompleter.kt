package concurrent

import listenable.ResultFuture

/** Completes one [future] from a callback that finishes later (its compiled name). */
class FutureCompleter(@JvmField val future: ResultFuture = ResultFuture()) {
    /** Completes the future with [value]; false when it was already complete. */
    fun set(value: Any?): Boolean = future.complete(value)
}
