package sd

/** Set helpers the app calls under this name. */
object TypeHelper {
    /** A new HashSet holding [items]. */
    @JvmStatic
    fun <T> toHashSet(items: Array<out T>): HashSet<T> = hashSetOf(*items)
}
