package app.util2

/** The index of the first item that [predicate] answers true for, or null when none does. */
fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Any?): Int? =
    indexOfFirst { predicate(it) == true }.takeIf { it >= 0 }
