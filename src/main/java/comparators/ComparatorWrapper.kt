package comparators

/** Compares items by the key [selector] gives ([kind] 3: ascending, nulls first). */
class ComparatorWrapper(private val kind: Int, private val selector: (Any?) -> Comparable<*>?) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValuesBy(a, b, selector)
}
