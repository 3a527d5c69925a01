// Stand-in for Firebase Crashlytics internals (not available here): waits for a task to finish,
// four seconds at most.
package app.installation

import tasks.CompletionSignal
import java.util.concurrent.TimeoutException

object TaskAwaiter {
    /** The task's result; its failure is thrown; TimeoutException when it is not done in time. */
    @JvmStatic
    @Throws(Exception::class)
    fun <T> await(task: CompletionSignal<T>): T {
        val deadline = System.currentTimeMillis() + 4_000L
        while (!task.isComplete) {
            if (System.currentTimeMillis() >= deadline) throw TimeoutException()
            Thread.sleep(10L)
        }
        task.exception?.let { throw it }
        return task.result
    }
}
