package app.dispatch

import android.os.Handler
import android.os.Looper
import callback.Callback

/**
 * One class for many small actions with no argument; [kind] picks the behaviour, [first] and
 * [second] are what it works on. The area whose files create a kind adds it to the switch in
 * [invoke] (and, where a kind is handed in as another type, that interface to the class).
 *
 * - 21: runs [first] here (work off the main thread), then posts [second] to the main thread
 *   (the UI that shows the result). Each is a Runnable or a function of no argument.
 */
class SwitchAction @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any? = null,
    @JvmField val second: Any? = null
) : Runnable, Callback {

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? = when (kind) {
        21 -> {
            runTask(first)
            val next = second
            Handler(Looper.getMainLooper()).post { runTask(next) }
            Unit
        }
        else -> throw IllegalStateException("SwitchAction kind $kind is not written yet")
    }

    private fun runTask(task: Any?) {
        when (task) {
            null -> {}
            is Runnable -> task.run()
            is Function0<*> -> task.invoke()
            else -> throw IllegalArgumentException("not a task: $task")
        }
    }
}
