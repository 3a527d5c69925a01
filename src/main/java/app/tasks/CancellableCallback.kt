package app.tasks

import java.util.concurrent.atomic.AtomicReference

/**
 * A callback posted on a handler that runs its action at most once: whoever takes [pending] first
 * either runs the action or (TaskRunnable 0) cancels it.
 */
class CancellableCallback(action: Runnable) : Runnable {
    @JvmField
    val pending = AtomicReference<Runnable?>(action)

    override fun run() {
        pending.getAndSet(null)?.run()
    }
}
