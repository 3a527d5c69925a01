package app.ext

/** The first element matching [predicate] with its index, as (index, element), or null when none does. */
inline fun <T> List<T>.findIndexed(predicate: (T) -> Boolean): Pair<Int, T>? {
    forEachIndexed { index, value -> if (predicate(value)) return Pair(index, value) }
    return null
}
