package app.compare

/**
 * Orders queued items by the value [selector] picks, the largest first (so a priority queue serves
 * the most valuable item next); items with no value come last. [kind] is the caller's number.
 */
class ComparatorWrapper<T>(@JvmField val kind: Int, @JvmField val selector: (T) -> Comparable<*>?) : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: T, b: T): Int =
        compareValues(selector(b) as Comparable<Any>?, selector(a) as Comparable<Any>?)
}
