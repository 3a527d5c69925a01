// Stand-in for Firebase Crashlytics internals (not available here): a held value; as the settings
// parser it turns a settings answer into settings, as the cache it holds the cache file.
package shared

import org.json.JSONObject

class ValueHolder(@JvmField val value: Any?) {
    /** Settings read from an answer, and when they expire (ms since the epoch). */
    class Settings(@JvmField val json: JSONObject, @JvmField val expiresAt: Long)

    /**
     * An answer that names its expiry keeps it; otherwise it expires cache_duration seconds
     * (3600 when absent) from now.
     */
    fun parseSettings(json: JSONObject): Settings {
        val expiresAt = if (json.has("expires_at")) {
            json.getLong("expires_at")
        } else {
            System.currentTimeMillis() + json.optLong("cache_duration", 3600L) * 1000L
        }
        return Settings(json, expiresAt)
    }
}
