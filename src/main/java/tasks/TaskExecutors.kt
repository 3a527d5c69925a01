package tasks

import java.util.concurrent.Executor

/** Executors for task listeners. */
object TaskExecutors {
    /** Runs the listener at once, on the thread that completes the task. */
    @JvmField
    val immediate: Executor = Executor { it.run() }
}
