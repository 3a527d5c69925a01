package j3

/** A stored event: its row id ([a]), where it goes ([b]) and the event itself ([c]). */
@Suppress("ClassName")
class b_2(@JvmField val a: Long, @JvmField val b: c3.i_2, @JvmField val c: Event) {

    /** An event's metadata (name to value); [c] starts a copy to add entries to. */
    class Event(@JvmField val metadata: Map<String, String>) {
        fun c(): Builder = Builder(LinkedHashMap(metadata))
    }

    /** Adds metadata entries ([b]) and makes the event ([e]). */
    class Builder(private val metadata: MutableMap<String, String>) {
        fun b(name: String, value: String): Builder = apply { metadata[name] = value }

        fun e(): Event = Event(metadata)
    }
}
