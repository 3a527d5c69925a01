package format

/** Formats counts for labels. */
object NumberFormatUtil {
    /** The count between [prefix] and [suffix], "(12)" for example; a null count counts as 0. */
    @JvmStatic
    fun format(count: Number?, prefix: String, suffix: String): String = "$prefix${count ?: 0}$suffix"
}
