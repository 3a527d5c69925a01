package app.capture

/** A capture request's tag: its key and the values under it. */
class TaggedRequest(@JvmField val tagKey: String?, @JvmField val tagValues: List<Any?>)
