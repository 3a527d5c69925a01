// Stand-in for Firebase Crashlytics internals (not available here): the settings call: the
// address asked, the query parameters and headers a settings request adds, and the reading of
// the answer.
package settingsapi

import android.util.Log
import network.HttpGetRequest
import org.json.JSONException
import org.json.JSONObject
import settingsdata.SettingsRequest

class SettingsHttpCall(@JvmField val url: String) {

    /** The answer's JSON when it succeeded (2xx) and parses; null otherwise. */
    fun parseResponse(response: HttpGetRequest.Response): JSONObject? {
        if (response.code !in 200..299) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: ${response.code}) from $url")
            return null
        }
        return try {
            JSONObject(response.body ?: return null)
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from $url", e)
            null
        }
    }

    companion object {
        @JvmStatic
        fun queryParamsFor(request: SettingsRequest): Map<String, String> {
            val params = LinkedHashMap<String, String>()
            params["build_version"] = request.buildVersion
            params["display_version"] = request.displayVersion
            if (request.instanceId.isNotEmpty()) params["instance"] = request.instanceId
            return params
        }

        @JvmStatic
        fun applyHeaders(httpRequest: HttpGetRequest, request: SettingsRequest) {
            httpRequest.header("X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId)
            httpRequest.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            httpRequest.header("Accept", "application/json")
        }
    }
}
