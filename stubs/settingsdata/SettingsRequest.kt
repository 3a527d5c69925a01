// Stand-in for Firebase Crashlytics internals (not available here): what a settings request
// says about the app: its ids and version.
package settingsdata

class SettingsRequest(
    @JvmField val googleAppId: String,
    @JvmField val instanceId: String,
    @JvmField val displayVersion: String,
    @JvmField val buildVersion: String,
)
