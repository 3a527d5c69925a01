// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the check for app processes in an
// error state; it reads them and reports nothing.
package process

import android.app.ActivityManager

object ProcessErrorChecker {
    @JvmField var lastErrors: List<ActivityManager.ProcessErrorStateInfo>? = null

    @JvmStatic
    fun check(activityManager: ActivityManager) {
        lastErrors = activityManager.processesInErrorState
    }
}
