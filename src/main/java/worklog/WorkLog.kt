package worklog

import work.WorkRunner
import java.util.logging.Level

/** Log lines about work items, as "Q<queue> <message>: <task>". */
object WorkLog {
    @JvmStatic
    fun log(task: WorkRunner.WorkTask, queue: WorkRunner.WorkQueue, message: String) {
        WorkRunner.logger.log(Level.FINE, "${queue.name} ${String.format("%-22s", message)}: ${task.name}")
    }

    /** A duration in nanoseconds as a short text: " 12 µs", " 45 ms", "  3 s ". */
    @JvmStatic
    fun formatDuration(nanos: Long): String {
        val text = when {
            nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
            nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
            nanos <= 0 -> "${(nanos - 500) / 1_000} µs"
            nanos < 999_500 -> "${(nanos + 500) / 1_000} µs"
            nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
            else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", text)
    }
}
