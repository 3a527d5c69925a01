package app.seen

/** The keys (and their values) recorded so far; [add] records a key once. */
class SeenSet {
    @JvmField
    val entries = HashMap<String, String>()

    /** Records [key]; false when it was recorded already. */
    @Synchronized
    fun add(key: String): Boolean {
        if (entries.containsKey(key)) return false
        entries[key] = ""
        return true
    }
}
