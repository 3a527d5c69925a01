package app.event

import startup.StartupCostTimesUtils

/** Builds, and when run logs, the line that sums up every startup task's cost once all have finished. */
object TasksCompletedEvent : () -> String, Runnable {
    override fun invoke(): String = buildString {
        append("startup cost times detail:\n")
        for (model in StartupCostTimesUtils.costTimesMap.values) {
            append("| ").append(model.name)
                .append(" | main thread: ").append(model.callOnMainThread)
                .append(" | wait on main: ").append(model.waitOnMainThread)
                .append(" | cost: ").append(model.endTime - model.startTime).append(" ms\n")
        }
        val end = StartupCostTimesUtils.endTime ?: System.nanoTime()
        append("main thread wait: ").append((end - StartupCostTimesUtils.startTime) / 1000000L).append(" ms")
    }

    override fun run() {
        android.util.Log.d("StartupTrack", invoke())
    }
}
