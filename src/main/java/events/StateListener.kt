package events

/** Told each step of a task's life: started, updated, completed, cancelled, or reset. */
interface StateListener {
    fun onStarted(state: StateInfo?)
    fun onUpdated(state: StateInfo?)
    fun onCompleted(state: StateInfo?)
    fun onCancelled()
    fun onReset()
}
