package G6

/** Sends stored events: [d] is the event store, [j] the counter of dropped events. */
@Suppress("ClassName")
class s3_2(@JvmField val d: Any, @JvmField val j: Any)
