package listenable

import futures.ChainFuture

/** A camera step's result that arrives later (its compiled name): [delegate] completes with it. */
open class ResultFuture(@JvmField val delegate: ChainFuture<Any?> = ChainFuture()) {
    val isDone: Boolean get() = delegate.isDone

    /** Completes this future with [value]; false when it was already complete. */
    fun complete(value: Any?): Boolean = delegate.complete(value)
}
