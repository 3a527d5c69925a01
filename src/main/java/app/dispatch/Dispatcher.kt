package app.dispatch

/** Holds calls back until they may run; dispatchPending runs the ones waiting. */
interface Dispatcher {
    fun dispatchPending()

    companion object {
        @JvmStatic
        fun dispatchPending(dispatcher: Dispatcher) = dispatcher.dispatchPending()
    }
}
