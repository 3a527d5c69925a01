package tasks

/** Work that runs on a task's result and gives the task of its own result. */
interface TaskContinuation<A, B> {
    fun fetchSettings(v: A): CompletionSignal<B>
}
