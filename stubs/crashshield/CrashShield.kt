// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its crash shield. Once an SDK
// object has thrown, it is flagged and its guarded work is skipped from then on.
package crashshield

import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** Whether [o] (an SDK object or class) has thrown before. */
    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = synchronized(crashing) { o in crashing }

    /** Flags [o] as crashing; [e] is dropped, as nothing is reported here. */
    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable?) {
        synchronized(crashing) { crashing.add(o) }
    }
}
