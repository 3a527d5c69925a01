package app.lambda.post

import app.family.CameraResultWrapper
import app.task5.PriorityTask
import java.util.LinkedList

/** Kind 7: puts a task in a wrapper's queue and starts a pass when the queue was empty. */
class TaskRunnable(private val kind: Int, private val target: Any?, private val task: Any?, private val flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val wrapper = target as CameraResultWrapper
                @Suppress("UNCHECKED_CAST")
                val queue = wrapper.primary as LinkedList<PriorityTask>
                queue.add(task as PriorityTask)
                if (queue.size == 1) wrapper.drainQueue()
            }
            else -> throw IllegalStateException("TaskRunnable kind $kind")
        }
    }
}
