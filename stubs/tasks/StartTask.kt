// Stand-in for the Facebook SDK's app-event internals (not served here): the task that
// app/tracking/ActionDispatcher queues to start codeless event tracking for an app id (kind 2).
// Nothing is tracked or sent here.
package tasks

class StartTask(@JvmField val appId: String, @JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
