package startup

import android.content.Context
import app.dispatch2.DependencyFactory
import app.executor.TaskExecutors
import app.task3.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * A startup task: create() runs once every task it depends on has notified it; it then notifies
 * the dispatchers registered for manual dispatch.
 */
abstract class BaseStartup<T> : DependencyFactory {
    private val waitCountDown by lazy { CountDownLatch(getDependenciesCount()) }
    private val observers by lazy { mutableListOf<Task>() }

    abstract override fun create(context: Context): T?

    override fun toWait() {
        try {
            waitCountDown.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun toNotify() {
        waitCountDown.countDown()
    }

    override fun createExecutor(): Executor = TaskExecutors.instance.value.ioExecutor

    override fun dependencies(): List<Class<out DependencyFactory>>? = null

    override fun dependenciesByName(): List<String>? = null

    override fun getDependenciesCount(): Int {
        val classes = dependencies()
        if (!classes.isNullOrEmpty()) return classes.size
        return dependenciesByName()?.size ?: 0
    }

    override fun onDependenciesCompleted(dependencyFactoryRunToDependWith: DependencyFactory, obj: Any?) {}

    override fun manualDispatch(): Boolean = false

    override fun registerDispatcher(dispatcher: Task) {
        observers.add(dispatcher)
    }

    /** Notifies the registered dependants; for tasks that dispatch by hand. */
    fun onDispatch() {
        observers.forEach { it.toNotify() }
    }
}
