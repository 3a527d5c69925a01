// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here): the scheduler of event uploads, holding the destination it uploads to.
package upload

/** Schedules uploads to the destination that [transport] gives (a runtime.TransportContextRef). */
class UploadScheduler(@JvmField val transport: Lazy<Any?>)
