package app.entity

/** A named entry read from JSON: its key, the segments of its descriptor and its value. */
class EntityEntry(
    @JvmField val key: String,
    @JvmField val segments: List<String>,
    @JvmField val value: String
) {
    companion object {
        private val entries = ArrayList<EntityEntry>()

        /** Every entry loaded so far. */
        @JvmStatic
        fun all(): MutableList<EntityEntry> = entries
    }
}
