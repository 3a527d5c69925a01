package app.analyticsfilter

/**
 * What the analytics bridge must not log: events from these origins, with these names, or
 * carrying one of these parameters. Empty until something is excluded.
 */
object EventFilters {
    @JvmField val excludedOrigins: MutableSet<String> = HashSet()
    @JvmField val excludedEvents: MutableSet<String> = HashSet()
    @JvmField val excludedParams = NameList()

    /** Parameter names, read by position. */
    class NameList {
        @JvmField val names = ArrayList<String>()
        val count: Int get() = names.size
        fun get(index: Int): Any? = names[index]
    }
}
