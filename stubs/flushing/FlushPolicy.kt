// Stand-in for the Facebook SDK's app-event internals (not served here), which
// app/room/background2/BackgroundTask runs as merged tasks: when queued events are flushed
// (0: automatically).
package flushing

object FlushPolicy {
    @JvmField var flushBehavior = 0

    @JvmStatic
    fun getFlushBehavior(): Int = flushBehavior
}
