package tasks

/** The source of a task completed from outside: [task] finishes with what is set here. */
class TaskCompletion {
    @JvmField
    val task = CompletionSignal<Any?>()

    /** Completes the task with [value]; false when it was complete already. */
    fun trySetResult(value: Any?): Boolean = task.trySetResult(value)
}
