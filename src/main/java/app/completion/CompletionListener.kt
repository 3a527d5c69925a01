package app.completion

import app.task.CompletionSignal

/** Told when a task is done; gives back what the work after it continues with. */
interface CompletionListener {
    fun onDone(completionSignal: CompletionSignal?): Any?
}
