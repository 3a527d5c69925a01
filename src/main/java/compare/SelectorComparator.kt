package compare

/**
 * Orders items by a key that [selector] picks from each, one order per kind (the caller passes
 * the kind):
 * 5: ascending by key, a null key first.
 */
class SelectorComparator(
    private val kind: Int,
    private val selector: (Any?) -> Comparable<*>?,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        5 -> compareValues(selector(a), selector(b))
        else -> throw IllegalStateException("SelectorComparator: no order of kind $kind")
    }
}
