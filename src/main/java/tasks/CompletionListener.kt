package tasks

/** Told when a task finishes, successfully, with an exception or cancelled. */
interface CompletionListener<T> {
    fun onComplete(task: CompletionSignal<T>)
}
