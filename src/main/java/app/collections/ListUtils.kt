package app.collections

/** Reads and copies of lists and other collections. */
object ListUtils {
    /** The element at [index], or null when the index is outside the list. */
    @JvmStatic fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    /** The first element; the list must not be empty. */
    @JvmStatic fun <T> first(list: List<T>): T = list.first()
    @JvmStatic fun <T> last(list: List<T>): T = list.last()
    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
    @JvmStatic fun <T> getFirst(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic fun <T> contains(items: Iterable<T>, element: T): Boolean = items.contains(element)

    /** All but the first [count] elements. */
    @JvmStatic fun <T> drop(items: Iterable<T>, count: Int): List<T> = items.drop(count)

    @JvmStatic fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
    @JvmStatic fun <T> toMutableList(items: Collection<T>): MutableList<T> = ArrayList(items)
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
