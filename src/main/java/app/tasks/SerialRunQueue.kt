package app.tasks

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs the tasks handed to it one at a time and in order on [executor]: a drain (TaskRunnable 1)
 * takes them off [queue] until it is empty. [state] is 1 when idle, 2 when a drain is queued and 4
 * while one runs; [runCount] counts the drains.
 */
class SerialRunQueue(private val executor: Executor) : Executor {
    @JvmField
    val queue = ArrayDeque<Runnable>()

    @JvmField
    var state = 1

    @JvmField
    var runCount = 0L

    override fun execute(command: Runnable) {
        synchronized(queue) {
            queue.add(command)
            if (state == 4 || state == 2) return
            state = 2
        }
        executor.execute(TaskRunnable(1, this))
    }
}
