// Stand-in for the Facebook SDK's internal Logger (Facebook is not available here): its messages
// go to the platform log under their tag.
package app.heartbeat

import android.util.Log
import u2.LogBehavior

object SdkLogger {
    @JvmStatic
    fun log(behavior: LogBehavior, tag: String, format: String, vararg args: Any?) {
        Log.d(tag, "[$behavior] " + String.format(format, *args))
    }
}
