// Stand-in for Firebase Crashlytics internals (not available here): closing a stream without
// letting the close fail the caller.
package crash

import android.util.Log
import java.io.Closeable
import java.io.IOException

object CrashUtils {
    /** Closes [closeable] when there is one; a failure is only logged with [message]. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
