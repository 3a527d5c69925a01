package work

import app.tasks.TaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * Runs named work items on [backend]'s threads: each worker (TaskRunnable 19) takes the next item
 * ([awaitNext]) until there is none left.
 */
class WorkRunner(@JvmField val backend: Backend) {
    /** The threads the work runs on. */
    class Backend(@JvmField val executor: ThreadPoolExecutor)

    /** A named queue of work items. */
    class WorkQueue(@JvmField val runner: WorkRunner, @JvmField val name: String) {
        fun schedule(task: WorkTask) {
            task.queue = this
            runner.schedule(task)
        }
    }

    /** One item of work; [queue] is set when it is scheduled. */
    abstract class WorkTask(@JvmField val name: String) {
        @JvmField
        var queue: WorkQueue? = null

        abstract fun runOnce()
    }

    private val ready = ArrayDeque<WorkTask>()
    private var idleWorkers = 0
    private var workers = 0

    fun newQueue(name: String) = WorkQueue(this, name)

    fun schedule(task: WorkTask) {
        val start: Boolean
        synchronized(this) {
            ready.add(task)
            start = idleWorkers == 0
            if (start) workers++
        }
        if (start) backend.executor.execute(TaskRunnable(19, this))
    }

    /** The next item, or null when there is none (the worker calling it then ends). */
    fun awaitNext(): WorkTask? {
        val next = ready.poll()
        if (next == null) workers--
        return next
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(WorkRunner::class.java.name)

        @JvmStatic
        fun runTask(runner: WorkRunner, task: WorkTask) {
            val thread = Thread.currentThread()
            val oldName = thread.name
            thread.name = task.name
            try {
                task.runOnce()
            } finally {
                thread.name = oldName
            }
        }
    }
}
