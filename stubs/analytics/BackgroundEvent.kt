// Stand-in for Firebase measurement internals (not available here): the app went to the
// background at [timestamp] ([elapsedTime] on the elapsed clock); [ref] holds the lifecycle tracker.
package analytics

class BackgroundEvent(@JvmField val ref: ComponentRef, @JvmField val elapsedTime: Long, @JvmField val timestamp: Long) {
    /** Points at the component that handles the event. */
    class ComponentRef(@JvmField val component: Any)
}
