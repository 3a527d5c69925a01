/*
 * Keeps a process-wide set of event names to drop and a list of per-event parameter rules.
 * loadDeprecatedEvents fills both from the app settings JSON, and filterDeprecatedEvents removes
 * matching events from a list in place. Filtering does nothing until enabled is set to true, and
 * loading never sets it. Both entry points first check CrashTracker and hand any throwables to it.
 */
package app.events

import app.crash.CrashTracker
import app.vap.AppEvent
import common.AppSettingsManager
import common.ParamListParser
import sdk.AppInfo
import org.json.JSONObject

class DeprecatedEventFilter {
    companion object {
        @JvmField
        val instance = DeprecatedEventFilter()

        /**
         * Holds rules for events that are not dropped whole; filterDeprecatedEvents does not read
         * them.
         */
        @JvmField
        val deprecatedRules = ArrayList<DeprecatedEventRule>()
        @JvmField
        val deprecatedEventNames = HashSet<String>()

        /**
         * Off by default.
         */
        @JvmField
        var enabled = false

        @JvmStatic
        fun filterDeprecatedEvents(arrayList: ArrayList<AppEvent>) {
            if (CrashTracker.isCrashing(DeprecatedEventFilter::class.java)) return
            try {
                if (!enabled) return
                // Removes through the iterator so the list can change while it is walked. For
                // example, [a, b, a] with "a" deprecated becomes [b].
                val iterator = arrayList.iterator()
                while (iterator.hasNext()) {
                    val appEvent = iterator.next()
                    if (deprecatedEventNames.contains(appEvent.eventName)) {
                        iterator.remove()
                    }
                }
            } catch (e: Throwable) {
                CrashTracker.handleThrowable(DeprecatedEventFilter::class.java, e)
            }
        }
    }

    /**
     * Locks the instance, but filterDeprecatedEvents reads the same sets without taking this lock.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashTracker.isCrashing(this)) return
        try {
            // With no settings, or with a null or empty rules string, the data from the previous
            // load stays as it is.
            val settings = AppSettingsManager.getAppSettings(AppInfo.getAppId(), false) ?: return
            settings.eventRulesJson?.let { jsonString ->
                if (jsonString.isNotEmpty()) {
                    val jSONObject = JSONObject(jsonString)
                    // The collections are cleared only after the string parses, so a malformed
                    // string leaves the old contents in place.
                    deprecatedRules.clear()
                    deprecatedEventNames.clear()
                    val keys = jSONObject.keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        // A key whose value is not an object throws at this point and stops the
                        // load partway, leaving the collections partly rebuilt.
                        jSONObject.getJSONObject(next)?.let { jSONObject2 ->
                            if (jSONObject2.optBoolean("is_deprecated_event")) {
                                deprecatedEventNames.add(next)
                            } else {
                                val jSONArray = jSONObject2.optJSONArray("deprecated_param")
                                val list: MutableList<String> = mutableListOf()
                                val deprecatedEventRule = DeprecatedEventRule().apply {
                                    eventName = next as String
                                    deprecatedParams = list
                                }
                                // Without a deprecated_param array, the rule keeps an empty list.
                                if (jSONArray != null) {
                                    deprecatedEventRule.deprecatedParams = ParamListParser.parseList(jSONArray)
                                }
                                deprecatedRules.add(deprecatedEventRule)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Ignore
        } catch (e: Throwable) {
            // Exceptions are dropped silently by the catch above, so only other throwables reach
            // CrashTracker.
            CrashTracker.handleThrowable(this, e)
        }
    }
}
