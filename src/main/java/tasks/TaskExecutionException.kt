package tasks

/** A failure inside a task's work, wrapping what it threw. */
class TaskExecutionException(cause: Throwable?) : RuntimeException(cause)
