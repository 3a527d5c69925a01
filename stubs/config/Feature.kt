// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: the SDK's switchable features.
package config

enum class Feature { ModelRequest }
