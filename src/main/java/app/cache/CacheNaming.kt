package app.cache

/** Naming of the stored event files: each name starts with "event" and a ten-digit counter. */
object CacheNaming {
    /** Length of that ordered key at the start of a name; SwitchComparator (kind 7) sorts on it. */
    @JvmField
    val prefixLength = "event".length + 10
}
