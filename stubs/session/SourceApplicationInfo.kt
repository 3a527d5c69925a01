// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the app that opened this one
// ([kind] is the constructor the caller meant; only the package and the app-link flag are kept).
package session

class SourceApplicationInfo(
    @JvmField val kind: Int,
    @JvmField val callingApplicationPackage: String?,
    @JvmField val openedByAppLink: Boolean,
)
