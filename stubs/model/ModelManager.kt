// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: its on-device models. No model
// server is reached, so nothing is fetched and no model feature is enabled.
package model

import org.json.JSONObject

object ModelManager {
    val instance: ModelManager get() = this

    /** The models stored so far, by name. */
    @JvmField
    val models = LinkedHashMap<String, JSONObject>()

    /** The models from the server; none here. */
    fun fetchModels(): JSONObject? = null

    fun addModels(json: JSONObject) {
        for (key in json.keys()) {
            json.optJSONObject(key)?.let { models[key] = it }
        }
    }

    /** Turns on the features of the stored models; there are none to run here. */
    fun enableModelFeatures() {}
}
