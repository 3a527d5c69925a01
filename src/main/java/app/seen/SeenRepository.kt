package app.seen

import app.banner.BannerBinding
import org.json.JSONObject

/** Saves a session's recorded keys and values as files in [store]'s folder. */
class SeenRepository(@JvmField val store: BannerBinding) {
    /** Saves one value under [session]. */
    fun saveValue(session: String, value: String?) {
        store.file(session, "value").writeText(value.orEmpty())
    }

    /** Saves the map of keys under [session]; [internal] maps go to their own file. */
    fun saveMap(session: String, map: Map<*, *>, internal: Boolean) {
        val json = JSONObject()
        map.forEach { (k, v) -> json.put(k.toString(), v?.toString()) }
        store.file(session, if (internal) "internal-keys" else "keys").writeText(json.toString())
    }
}
