package app.task

/** Work that runs when a task finishes; its result continues the chain. */
interface TaskContinuation {
    fun then(task: CompletionSignal): Any?
}
