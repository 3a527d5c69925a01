package sd

/** List helpers the app calls under short names: drop (L), filterNotNull (M), getOrNull (P). */
object h_2 {
    /** The list without its first [n] items. */
    @JvmStatic
    fun <T> L(list: Iterable<T>, n: Int): List<T> = list.drop(n)

    /** The items that are not null. */
    @JvmStatic
    fun <T : Any> M(items: Iterable<T?>): List<T> = items.filterNotNull()

    /** The item at [index], or null when the list is shorter. */
    @JvmStatic
    fun <T> P(index: Int, list: List<T>): T? = list.getOrNull(index)
}
