// Stand-in for Firebase Crashlytics internals (not available here): the work that records an
// uncaught exception: the report goes to the controller's list and the Android log; nothing is
// sent anywhere.
package crash

import android.util.Log
import binding.SettingsLoader
import java.util.concurrent.Callable

class UncaughtExceptionTask(
    private val controller: CrashReportController,
    private val timeMillis: Long,
    private val error: Throwable,
    private val thread: Thread,
    private val settings: SettingsLoader,
) : Callable<Any?> {
    override fun call(): Any? {
        val report = "$timeMillis ${thread.name}: $error"
        synchronized(controller.reports) { controller.reports.add(report) }
        Log.e("FirebaseCrashlytics", "Fatal exception recorded: $report", error)
        return null
    }
}
