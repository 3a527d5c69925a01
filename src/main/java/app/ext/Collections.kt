package app.ext

/** The first element matching [predicate] with its index, or null when none does. */
inline fun <T> List<T>.indexedValueOfFirstOrNull(predicate: (T) -> Boolean): IndexedValue<T>? {
    forEachIndexed { index, value -> if (predicate(value)) return IndexedValue(index, value) }
    return null
}
