package tasks

/** Told when the task it waits on ends without a result (it was cancelled). */
interface CompletionCallback {
    fun notifyCompletion()
}
