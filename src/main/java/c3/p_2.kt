package c3

import android.util.Log

/** Told the outcome of sending an event ([a]); kind 0 logs a failure. */
@Suppress("ClassName")
class p_2(@JvmField val kind: Int) {
    fun a(error: Exception?) {
        if (error != null) {
            Log.e("FirebaseSessions", "Error logging Session Event", error)
        }
    }
}
