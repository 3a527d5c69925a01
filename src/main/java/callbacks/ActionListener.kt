package callbacks

import tasks.TaskCompleteListener
import tasks.TaskResult

/**
 * Told when a task ends, picked by [kind]: 3 runs the work in [target] (a no-argument function)
 * whatever the outcome. Other parts add their kinds here.
 */
class ActionListener(@JvmField val kind: Int, @JvmField val target: Any?) : TaskCompleteListener {
    override fun onComplete(task: TaskResult) {
        when (kind) {
            3 -> (target as () -> Any?).invoke()
            else -> throw IllegalStateException("ActionListener kind $kind")
        }
    }
}
