// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here): the priorities an event or an upload is sent with.
package transport

object SendPriority {
    const val DEFAULT = 0
    const val VERY_LOW = 1
    const val HIGHEST = 2
}
