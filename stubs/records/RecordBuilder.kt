// Stand-in for Google datatransport internals (com.google.android.datatransport, not available
// here), which Firebase uses to send its reports: builds the record of an event to store (kind 6).
package records

import runtime.EncodedBytes

class RecordBuilder(@JvmField val kind: Int) {
    /** A stored event. */
    class EventRecord(
        @JvmField val transportName: String,
        @JvmField val code: Int?,
        @JvmField val encodedPayload: EncodedBytes,
        @JvmField val eventMillis: Long,
        @JvmField val uptimeMillis: Long,
        @JvmField val metadata: Map<String, String>,
    )

    @JvmField var metadata: HashMap<String, String>? = null
    @JvmField var eventMillis: Long? = null
    @JvmField var uptimeMillis: Long? = null
    @JvmField var transportName: String? = null
    @JvmField var encodedPayload: EncodedBytes? = null
    @JvmField var code: Int? = null

    fun build(): EventRecord {
        var missing = ""
        if (transportName == null) missing += " transportName"
        if (encodedPayload == null) missing += " encodedPayload"
        if (eventMillis == null) missing += " eventMillis"
        if (uptimeMillis == null) missing += " uptimeMillis"
        if (metadata == null) missing += " autoMetadata"
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return EventRecord(transportName!!, code, encodedPayload!!, eventMillis!!, uptimeMillis!!, metadata!!)
    }
}
