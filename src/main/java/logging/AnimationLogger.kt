package logging

import android.util.Log

/** Log of the animation loader. */
object AnimationLogger {
    private const val TAG = "AnimationLoader"

    @JvmStatic
    fun debug() {
        Log.d(TAG, "loading animation")
    }

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }
}
