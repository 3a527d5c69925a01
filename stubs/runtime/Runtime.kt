// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: the runtime's clocks and scheduler, the destination of
// events and an encoded payload.
package runtime

import transport.Encoding

/** A clock in milliseconds. */
fun interface Clock {
    fun getTime(): Long
}

/** The transport runtime: where events are scheduled and the clocks that stamp them. */
class RuntimeState(@JvmField val scheduler: Any, @JvmField val eventClock: Clock, @JvmField val uptimeClock: Clock)

/** Where events go: a backend by name, with extras and a priority. */
class TransportContextRef(@JvmField val backendName: String, @JvmField val extras: ByteArray?, @JvmField val priority: Int) {
    fun withPriority(priority: Int) = TransportContextRef(backendName, extras, priority)
}

/** A payload and its encoding. */
class EncodedBytes(@JvmField val encoding: Encoding, @JvmField val bytes: ByteArray)
