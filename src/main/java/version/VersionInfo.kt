package version

/** The type under which a container provides the app's SDK version info. */
class VersionInfo
