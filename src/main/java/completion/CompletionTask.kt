package completion

import observers.CompletionObserver

/** Tells [observer] that the work completed, then lets go of it ([disposable]); TaskRunnable 14. */
class CompletionTask(@JvmField val observer: CompletionObserver, @JvmField val disposable: Handle) {
    /** What the task holds until it completed. */
    fun interface Handle {
        fun dispose()
    }
}
