package app.room2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the room's background work (socket messages, cleanup) one after another, off the main thread. */
class TaskRunner private constructor() {

    companion object {
        private val queue: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "room-tasks").apply { isDaemon = true }
        }

        /** Queues [task] after the tasks queued before it. */
        @JvmStatic
        fun run(task: () -> Unit) {
            queue.execute { task() }
        }
    }
}
