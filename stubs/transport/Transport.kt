// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: the event to send, how it is encoded and who is told
// once it is stored for sending.
package transport

/** An event to send: its payload and priority (0 default, 1 very low, 2 highest). */
class TransportEvent(@JvmField val payload: Any?, @JvmField val priority: Int)

/** Told whether an event was stored for sending (null) or why not. */
fun interface TransportCallback {
    fun onSchedule(error: Exception?)
}

/** Turns a payload into the bytes sent. */
fun interface Transformer {
    fun transform(value: Any?): Any
}

/** The name of an encoding, such as "proto" or "json". */
class Encoding(@JvmField val name: String)
