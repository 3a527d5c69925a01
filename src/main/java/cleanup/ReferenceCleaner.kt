package cleanup

import app.tasks.TaskRunnable
import holders.TrackedReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs a clean-up action once the object it was registered for is collected. One daemon thread
 * (TaskRunnable 12) waits on [queue]; [flag] marks that thread (TaskRunnable 13).
 */
class ReferenceCleaner {
    @JvmField
    val queue = ReferenceQueue<Any>()

    @JvmField
    val flag = ThreadLocal<Boolean>()

    private val tracked: MutableSet<TrackedReference> = ConcurrentHashMap.newKeySet()

    init {
        val thread = Thread {
            TaskRunnable(13, this).run()
            TaskRunnable(12, this).run()
        }
        thread.name = "ReferenceCleaner"
        thread.isDaemon = true
        thread.start()
    }

    fun register(referent: Any, action: Runnable): TrackedReference {
        val reference = TrackedReference(referent, queue, action)
        tracked.add(reference)
        return reference
    }

    fun clean(reference: TrackedReference) {
        if (tracked.remove(reference)) reference.action.run()
    }
}
