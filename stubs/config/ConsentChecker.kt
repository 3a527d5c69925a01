// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/tracking/ActionDispatcher runs as a merged task: the user-consent listener that codeless
// event tracking waits for. There is nothing to listen to, so consent stays off.
package config

class ConsentChecker private constructor() {
    /** Starts listening for the user's consent; the stand-in has nothing to listen to. */
    fun initialize() {
    }

    /** Whether the user gave consent. */
    class Flag {
        fun isEnabled(): Boolean = false
    }

    companion object {
        @JvmField
        val instance = ConsentChecker()

        @JvmField
        val flag = Flag()
    }
}
