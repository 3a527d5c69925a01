package app.settings

import app.country.ActionHolder
import org.json.JSONException
import org.json.JSONObject

/** Reads the crash-report settings from their JSON. */
interface SettingsParser {
    @Throws(JSONException::class)
    fun parseSettings(payload: ActionHolder?, settingsJson: JSONObject): SettingsData
}
