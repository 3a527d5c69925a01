package labels

/** A short label of a network type for logs and events. */
object NetworkLabels {
    @JvmStatic
    fun label(type: Int): String = when (type) {
        0 -> "ETHERNET"
        1 -> "WIFI"
        4 -> "MOBILE"
        8 -> "NONE"
        else -> "UNKNOWN"
    }
}
