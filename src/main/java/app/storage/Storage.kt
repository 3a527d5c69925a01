package app.storage

import prefs.PreferenceStore

/** Values kept across starts under a key (the app's preference store). */
object Storage {
    /** Stores value under key (objects as JSON). */
    @JvmStatic
    fun put(value: Any?, key: String) = PreferenceStore.putObject(value, key)
}
