// Stand-in for the Facebook SDK's codeless (automatic) event tracker (not served here), which
// app/tracking/ActionDispatcher starts: it holds only the flag that lets tracking start once.
package app.tracking

class AutoTracker private constructor() {
    companion object {
        /** The one tracker; crashes are recorded against it. */
        @JvmField
        val instance = AutoTracker()

        /** Set when tracking has been started. */
        @JvmField
        @Volatile
        var sent = false
    }
}
