// Stand-in for Firebase measurement internals (not available here): work run on its own thread;
// kind 3 registers the measurement trigger with [target] (a TriggerRegistrar).
package analytics

class BackgroundRunnable(private val kind: Int) : Runnable {
    @JvmField
    var target: Any? = null

    override fun run() {
        when (kind) {
            3 -> (target as AnalyticsService.TriggerRegistrar).register()
            else -> throw IllegalStateException("Unknown background work $kind")
        }
    }
}
