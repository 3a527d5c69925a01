package starter

import app.task2.DispatchTask
import app.dispatch2.DependencyFactory
import app.util.pair.Triple3

/**
 * The lazy parts of running one startup task ([DispatchTask.second]): 0 and 3 build the log lines
 * before and after create, 1 the task's class and thread flags, 2 its class. Run, it logs its
 * value.
 */
class ModuleStarter(private val task: DispatchTask, private val kind: Int) : () -> Any, Runnable {
    override fun invoke(): Any {
        val startup = task.second as DependencyFactory
        return when (kind) {
            0 -> startup.javaClass.simpleName + " being create."
            1 -> Triple3(startup.javaClass, startup.callCreateOnMainThread(), startup.waitOnMainThread())
            2 -> startup.javaClass
            else -> startup.javaClass.simpleName + " was completed."
        }
    }

    override fun run() {
        android.util.Log.d("StartupTrack", invoke().toString())
    }
}
