package common

import remote.AppSettings
import java.util.concurrent.ConcurrentHashMap

/**
 * The social SDK's settings by app id. No settings server is reachable from this build, so only
 * settings handed in with [putAppSettings] are known.
 */
object AppSettingsManager {
    private val settings = ConcurrentHashMap<String, AppSettings>()

    /** The settings of [appId], or null while none are known. */
    @JvmStatic
    fun getAppSettings(appId: String, forceRequery: Boolean): AppSettings? = settings[appId]

    @JvmStatic
    fun putAppSettings(appId: String, value: AppSettings) {
        settings[appId] = value
    }
}
