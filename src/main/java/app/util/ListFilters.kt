package app.util

/**
 * The items of [incoming] whose uid (their getUid()) none of [existing] has; items without a uid
 * are compared whole. Keeps [incoming]'s order.
 */
fun <T> filterByUid(existing: List<T>, incoming: List<T>): List<T> {
    val seen = HashSet<Any?>()
    for (item in existing) seen.add(uidOf(item))
    return incoming.filter { !seen.contains(uidOf(it)) }
}

private fun uidOf(item: Any?): Any? {
    if (item == null) return null
    return try {
        item.javaClass.getMethod("getUid").invoke(item)
    } catch (e: NoSuchMethodException) {
        item
    }
}
