// Stand-in for Firebase Crashlytics internals (not available here): the settings of crash
// reporting: where they are fetched from, how they are read and cached, the settings in force and
// the task that waits for the first ones.
package binding

import android.content.Context
import android.util.Log
import org.json.JSONObject
import settingsapi.SettingsHttpCall
import settingsdata.SettingsRequest
import shared.ValueHolder
import tasks.TaskCompletion
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class SettingsLoader(
    @JvmField val context: Context,
    @JvmField val request: SettingsRequest,
    @JvmField val spiCall: SettingsHttpCall,
    cacheFile: File,
) {
    @JvmField val jsonParser = ValueHolder(null)
    @JvmField val cacheFile = ValueHolder(cacheFile)
    @JvmField val settings = AtomicReference<Any?>(null)
    @JvmField val pendingSettings = AtomicReference(TaskCompletion())

    companion object {
        @JvmStatic
        fun logSettings(json: JSONObject, message: String) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message + json.toString())
            }
        }
    }
}
