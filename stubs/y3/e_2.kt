package y3

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for Play services' API manager under its compiled name: the connected clients by API
 * key ([j]) and the handler that takes telemetry messages ([n]). Play services count as absent
 * here, so telemetry is off ([b]) and nothing is sent.
 */
@Suppress("ClassName")
class e_2 {
    @JvmField
    val j: MutableMap<a_2, o_2> = ConcurrentHashMap()

    @JvmField
    val n = Handler(Looper.getMainLooper())

    /** Whether call telemetry is collected. */
    fun b(): Boolean = false
}
