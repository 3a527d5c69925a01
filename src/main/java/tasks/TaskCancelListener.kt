package tasks

/** Told that the task it waits on was cancelled. */
interface TaskCancelListener {
    fun releaseLatch()
}
