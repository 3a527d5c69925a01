package app.regex

/** Text replacement helpers. */
object RegexUtils {
    /** [text] with every occurrence of [old] replaced by [new]. */
    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}
