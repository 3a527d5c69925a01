package state

/** A small state value that is set again as its owner moves on (TaskRunnable 6 sets it to 0). */
class StateHolder(@JvmField @Volatile var state: Int) {
    fun updateState(state: Int) {
        this.state = state
    }
}
