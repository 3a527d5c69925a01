package app.vap

import org.json.JSONObject

/** An app event of the social SDK: its name and parameters. [eventNames] holds the names already checked. */
class AppEvent(@JvmField val eventName: String, @JvmField val parameters: JSONObject = JSONObject()) {
    companion object {
        @JvmField
        val eventNames = HashSet<String>()
    }
}
