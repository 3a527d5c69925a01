package transport

/** A stored event: the transport it goes out on and when it was logged (ms). */
class EventRecord(@JvmField val transportName: String?, @JvmField val timestampMs: Long)
