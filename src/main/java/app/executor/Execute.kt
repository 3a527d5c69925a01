@file:JvmName("Execute")

package app.executor

/** Runs [task] on the background executor of the app's tasks. */
fun execute(task: Runnable) {
    TaskExecutors.instance.value.ioExecutor.execute(task)
}
