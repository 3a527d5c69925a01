package startup

import app.model.CostTimesModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Start and end times of the startup tasks, by task key. Recording is on while [openStatistic] is
 * set; [startTime] and [endTime] bound the main thread's wait, in nanoseconds.
 */
object StartupCostTimesUtils {
    @JvmField
    val costTimesMap = ConcurrentHashMap<String, CostTimesModel>()

    @JvmField
    @Volatile
    var openStatistic: Boolean = true

    @JvmField
    @Volatile
    var startTime: Long = 0L

    @JvmField
    @Volatile
    var endTime: Long? = null

    @JvmStatic
    fun isEnabled(): Boolean = openStatistic
}
