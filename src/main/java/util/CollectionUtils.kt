package util

/** Small collection helpers. */
object CollectionUtils {

    /** A new mutable list holding the given items in order. */
    @JvmStatic
    fun <T> toList(vararg items: T): ArrayList<T> {
        val list = ArrayList<T>(items.size)
        for (item in items) list.add(item)
        return list
    }
}
