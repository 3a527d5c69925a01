package app.task

/** A finished task, handed to the work that continues after it. */
interface CompletionSignal
