package app.executor

/** Runs small jobs off the calling thread, on the shared I/O pool of [TaskExecutors]. */
object TaskExecutor {
    @JvmStatic
    fun execute(task: Runnable) {
        TaskExecutors.instance.value.ioExecutor.execute(task)
    }
}
