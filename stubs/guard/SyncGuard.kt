// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: runs the store's work one section at a time.
package guard

class SyncGuard {
    fun <T> runCriticalSection(section: () -> T): T = synchronized(this) { section() }
}
